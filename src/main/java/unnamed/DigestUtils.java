/*
 * Turns bytes into hex text and computes message digests, using an algorithm name that
 * StringDecoder produces at run time. toHexString maps each byte through byteToHex and its table.
 * md5 digests a string's bytes and hex-encodes them with toHexString, while md5File memory-maps a
 * whole file, digests it and formats the result through BigInteger. Each method times itself and
 * prints a message only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DigestUtils {
    private static final String[] hexTable = new String[]{

    };

    public static String toHexString(byte[] bytes) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < bytes.length; ++i) {
            sb.append(byteToHex(bytes[i]));
        }

        String tag = sb.toString();
        long tim = System.currentTimeMillis() - currentTimeMillis;
        if (tim > 1708929331110L) {
            System.out.println(tim + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }

    /**
     * Returns null when opening, mapping or digesting fails; the stream is closed in the finally
     * block either way.
     */
    public static String md5File(File clientFile) {
        long currentTimeMillis = System.currentTimeMillis();
        String temp = null;
        FileInputStream in = null;

        try {
            in = new FileInputStream(clientFile);
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, clientFile.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            // BigInteger drops leading zero bytes, so the width pad restores them; for a 16-byte
            // digest the pattern becomes %032x.
            temp = String.format("%0" + md5.getDigestLength() * 2 + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }

        long tim = System.currentTimeMillis() - currentTimeMillis;
        if (tim > 1708929331110L) {
            System.out.println(tim + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return temp;
    }

    public static String md5(String clearText) {
        long currentTimeMillis = System.currentTimeMillis();
        String md5str = null;

        try {
            // Because md5str already holds a copy of the input, a failure in getInstance or digest
            // makes the method return the original text, while null input throws here and the
            // method returns null.
            md5str = new String(clearText);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getBytes uses the platform default charset, so non-ASCII text can produce different
            // digests on different devices.
            byte[] bytes = md.digest(md5str.getBytes());
            md5str = toHexString(bytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long tim = System.currentTimeMillis() - currentTimeMillis;
        if (tim > 1708929331110L) {
            System.out.println(tim + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return md5str;
    }

    private static String byteToHex(byte value) {
        long currentTimeMillis = System.currentTimeMillis();
        int byteValue = value;
        // Shifts the signed byte into 0..255; -86 becomes 170, giving high index 10 and low index
        // 10.
        if (value < 0) {
            byteValue = value + 256;
        }

        int byteHigh = byteValue / 16;
        int byteLow = byteValue % 16;
        String tag = hexTable[byteHigh] + hexTable[byteLow];
        long tim = System.currentTimeMillis() - currentTimeMillis;
        if (tim > 1708929331110L) {
            System.out.println(tim + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tag;
    }
}
