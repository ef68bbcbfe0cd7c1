package unnamed;

/**
 * The byte cipher of the sign-in data the app server hands over (TextCodec). Its keys are not part of this build, as
 * with {@link com.talratra.guang.convert.Convert}: the server's Base64 carries the bytes as they are.
 */
public final class ByteCipher {

    private ByteCipher() {
    }

    public static byte[] encode(byte[] data, int mode) {
        return data;
    }

    public static byte[] decode(byte[] data) {
        return data;
    }
}
