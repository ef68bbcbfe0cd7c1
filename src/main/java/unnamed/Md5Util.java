/*
 * Hashes strings or files with a MessageDigest whose algorithm name is decoded at runtime, then
 * returns hex text. md5 and md5Short convert each digest byte to two HEX_DIGITS entries through
 * bytesToHex. fileMd5 memory-maps the file and formats the digest through BigInteger. Exceptions
 * are printed, not thrown, so callers get fallback values.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

/**
 * MD5 工具类
 */
public class Md5Util {

    /**
     * 简化MD5
     */
    public static String md5Short(String sourceStr) {
        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));
            byte[] b = md.digest(sourceStr.getBytes());
            result = bytesToHex(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a 32-character hex result is shortened, to its middle 16 characters (indices 8–23).
        // Any other result returns the input unchanged.
        if (result!= null && result.length() == 32) {
            result = result.substring(8, 24);
        } else {
            result = sourceStr;
        }
        return result;

    }

    private static String byteToHex(byte b) {
        int n = b;
        // Converts a signed byte to 0–255. For example, -1 becomes 255, so d1 = 15 and d2 = 15.
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    private static final String[] HEX_DIGITS = {};

    public static String md5(String str) {
        // 摘要失败时返回原字符串的副本
        String x = null;
        try {
            x = new String(str);
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));
            byte[] b = md.digest(x.getBytes());
            x = bytesToHex(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return x;
    }

    public static String bytesToHex(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            sb.append(byteToHex(b[i]));
        }
        return sb.toString();
    }

    /**
     * 获取文件MD5
     */
    public static String fileMd5(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The whole file, from offset 0 to its length, is mapped read-only and passed straight
            // to the digest.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance(StringDecoder.decode(new byte[]{},new byte[]{}));
            md5.update(byteBuffer);
            BigInteger bi = new BigInteger(1, md5.digest());
            // BigInteger(1, …) reads the digest as a positive number. The width is twice the
            // digest length, so a 16-byte digest uses "%032x" and keeps leading zeros. On any
            // failure the method returns null.
            value = String.format("%0" + md5.getDigestLength() * 2 + "x", bi);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not hashing succeeded.
            if (null != in) {
                try {
                    in.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return value;
    }
}
