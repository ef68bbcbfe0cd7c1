package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Hidden strings: the program's texts are held as byte arrays, decoded at run time with a key. The key scheme
 * is not part of this build, so the bytes are handed back as they are (UTF-8) and the key is not used.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(byte[] data, byte[] key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static String decodeData(byte[] data, byte[] key) {
        return decode(data, key);
    }
}
