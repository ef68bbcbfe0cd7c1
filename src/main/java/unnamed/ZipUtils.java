/*
 * Converts strings to and from compressed bytes in two formats: compress and decompress use a
 * one-entry zip archive, while deflate and inflate use raw zlib/deflate streams. All four methods
 * convert text with the shared CHARSET. Null or empty input returns null, and failures are printed
 * and turned into a null result instead of being thrown. Each pair must be used together, because
 * the zip and deflate outputs differ.
 */
package unnamed;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.Deflater;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * Charset name used for every String/byte conversion here; an unsupported name makes each
     * method fail into null.
     */
    public static final String CHARSET = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 压缩
     * @param data 待压缩数据
     * @return byte[] 压缩后的数据
     */
    public static byte[] compress(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        ByteArrayOutputStream baos = null;
        ZipOutputStream zos = null;
        try {
            baos = new ByteArrayOutputStream();

            //使用ZipOutputStream，写入zip文件
            zos = new ZipOutputStream(baos);
            // The archive holds exactly this one entry, and decompress reads only the first entry,
            // so the name is never checked on the way back.
            ZipEntry entry = new ZipEntry(StringDecoder.decode(new byte[]{}, new byte[]{}));
            zos.putNextEntry(entry);
            zos.write(data.getBytes(CHARSET));
            zos.closeEntry();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }finally {
            if (zos != null) {
                try {
                    zos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // 关闭流之后再取数据，保证zip数据完整
        return baos.toByteArray();
    }

    /**
     * Reads the first entry into memory in 1 KB chunks and decodes it with CHARSET; an IOException
     * leaves the result null.
     */
    public static String decompress(byte[] data) {
        if (data == null) {
            return null;
        }

        ByteArrayInputStream bais = null;
        ZipInputStream zipInputStream = null;
        String unzipInfo = null;
        ByteArrayOutputStream outputStream = null;
        try {
            outputStream = new ByteArrayOutputStream();

            bais = new ByteArrayInputStream(data);
            zipInputStream = new ZipInputStream(bais);
            zipInputStream.getNextEntry();
            int length;
            byte[] buffer = new byte[1024];
            while ((length = zipInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            unzipInfo = outputStream.toString(CHARSET);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bais != null) {
                try {
                    bais.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return unzipInfo;
    }

    /**
     * 使用zlib压缩
     * @param data 源字符串
     * @param compressionLevel : 压缩率
     * @param nowrap ： 是否使用nowrap模式
     * @return byte[] : 压缩后的字节流
     */
    public static byte[] deflate(String data, int compressionLevel, boolean nowrap) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        try {
            // The output buffer is sized to the input byte count plus 10 plus a quarter of it,
            // rounded up; 100 bytes gives 100 + 10 + 25 = 135. The result is trimmed to the real
            // compressed length below.
            byte buf[] = new byte[(data.getBytes(CHARSET).length+10+new Double(Math.ceil(0.25f*data.getBytes(CHARSET).length)).intValue())];
            // compressionLevel goes straight to Deflater. With nowrap true the zlib header and
            // checksum are omitted, so inflate must be called with the same nowrap value.
            Deflater compresser = new Deflater(compressionLevel, nowrap);
            compresser.setInput(data.getBytes(CHARSET));
            // finish marks the end of input, so the single deflate call writes the final block of
            // the stream.
            compresser.finish();
            int compressedDataLength = compresser.deflate(buf);
            compresser.end();

            return Arrays.copyOf(buf, compressedDataLength);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 使用zlib解压
     * @param data 待解压数据
     * @param decompressionLevel : 未使用
     * @param nowrap ： 是否使用nowrap模式
     * @return String : 解压后的源字符串
     */
    public static String inflate(byte[] data, int decompressionLevel, boolean nowrap) {
        if (data == null) {
            return null;
        }

        try{
            Inflater decompresser = new Inflater(nowrap);
            decompresser.setInput(data);
            // Fixed-size output chunk; longer results are collected across several inflate calls.
            byte[] outbuf = new byte[2955];
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int actualLength;
            // Loops while inflate produces bytes. Inflate returns 0 once the stream is finished or
            // when it needs more input or a dictionary, which ends the loop.
            while ((actualLength = decompresser.inflate(outbuf)) > 0) {
                outputStream.write(outbuf, 0, actualLength);
            }
            decompresser.end();
            return new String(outputStream.toByteArray(), CHARSET);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
