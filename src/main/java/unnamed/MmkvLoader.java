/*
 * Returns the MMKV instance that MmkvCache holds for a name, printing the lookup time with a
 * decoded suffix when it exceeds a fixed constant.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class MmkvLoader {

    public static MMKV openMmkv(String name) {
        long start = System.currentTimeMillis();
        MMKV mmkv = MmkvCache.getMmkv(name);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330916L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }
}
