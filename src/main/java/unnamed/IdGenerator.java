/*
 * Produces two kinds of identifier: an MD5 digest over the Android ID plus fresh random and clock
 * values, and a random nine-digit integer. Both methods time themselves and print the elapsed time
 * when it passes a fixed threshold.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {

    /**
     * 生成唯一ID
     */
    public static String generateUniqueId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = "";
        try {
            // Any failure while obtaining the Android ID is swallowed and leaves an empty string,
            // so the digest still mixes in the UUID and the clock values.
            str = DeviceInfo4.getAndroidId(ComponentRegistry.getComponent(AppConfig2.class).getApplication());
        } catch (Exception ignored) {
        }
        String sb = DigestUtils.md5(str
                + UUID.randomUUID().toString()
                + System.currentTimeMillis()
                + SystemClock.elapsedRealtimeNanos());
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929331107L) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(currentTimeMillis2 - currentTimeMillis);
            sb2.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            System.out.println(sb2.toString());
        }
        return sb;
    }

    /**
     * 生成随机数
     */
    public static int randomId() {
        long currentTimeMillis = System.currentTimeMillis();
        // nextInt(899999999) returns 0 to 899999998, so adding 100000000 gives 100000000 to
        // 999999998, which is always nine digits.
        int nextInt = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1708929331107L) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(currentTimeMillis2 - currentTimeMillis);
            sb2.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            System.out.println(sb2.toString());
        }
        return nextInt;
    }
}
