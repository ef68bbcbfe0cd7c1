/*
 * Opens MMKV stores whose IDs are prefixed with a string derived from the current process name.
 * The prefix is computed on first use and kept in a static field for later calls. Each method
 * times itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.blankj.utilcode.util.ProcessUtils;
import com.tencent.mmkv.MMKV;

public class MmkvCache {
  private static String processName;

  public static MMKV getMmkv(String name) {

    long startTime = System.currentTimeMillis();

    initProcessName();

    // The store ID is the prefix followed by the given name, so with an empty prefix the ID equals
    // the name.
    MMKV mmkv = MMKV.mmkvWithID(processName + name);

    long takeTime = System.currentTimeMillis() - startTime;

    if (takeTime > 1708929331106L)
      System.out.println(takeTime + StringDecoder.decode(
          new byte[] {}, new byte[] {}));

    return mmkv;
  }

  private static void initProcessName() {

    long startTime = System.currentTimeMillis();

    if (null != processName) {

      long takeTime = System.currentTimeMillis() - startTime;

      if (takeTime > 1708929331106L)
        System.out.println(takeTime + StringDecoder.decode(
            new byte[] {}, new byte[] {}));

      return;
    }

    String currentProcessName = ProcessUtils.getCurrentProcessName();

    // Process names lacking the decoded marker get an empty prefix. The others get a prefix built
    // by a regex replaceAll on the process name plus a decoded suffix.
    if (!currentProcessName.contains(StringDecoder.decode(
        new byte[] {},
        new byte[] {}))) {

      processName = "";

      long takeTime = System.currentTimeMillis() - startTime;

      if (takeTime > 1708929331106L)
        System.out.println(takeTime + StringDecoder.decode(
            new byte[] {}, new byte[] {}));

      return;
    }

    processName = currentProcessName.replaceAll(
        StringDecoder.decode(
            new byte[] {},
            new byte[] {}),
        StringDecoder.decode(
            new byte[] {},
            new byte[] {}))
        + StringDecoder.decode(new byte[] {},
            new byte[] {});

    long takeTime = System.currentTimeMillis() - startTime;

    if (takeTime > 1708929331106L)
      System.out.println(takeTime + StringDecoder.decode(
          new byte[] {}, new byte[] {}));
  }

}
