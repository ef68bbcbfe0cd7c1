/*
 * Opens the cached body stored under a directory for a given source string, transparently
 * decompressing it when its metadata marks gzip. The cache name is the MD5 hex of the source, with
 * a ".0" metadata file and a ".1" body file. The caller owns and must close the returned stream;
 * null means no usable entry.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;

import okio.ByteString;
import okio.GzipSource;
import okio.Okio;
import okio.Source;

public class DiskCacheReader {
    private final static int PLAIN_FLAG = 0;
    private final static int GZIP_FLAG = 1;

    public static InputStream openCachedStream(File rootFile, String source) {
        if (TextUtils.isEmpty(source)) {
            return null;
        }
        // The name is 32 lowercase hex characters, so equal sources always map to the same pair of
        // files.
        String cacheName = ByteString.encodeUtf8(source.toString()).md5().hex();
        int compressMode = PLAIN_FLAG;
        File metaFile = new File(rootFile.getAbsolutePath(), cacheName + ".0");
        File bodyFile = new File(rootFile.getAbsolutePath(), cacheName + ".1");
        // Both files must exist; a body without metadata is treated as a miss.
        if (!metaFile.exists() || !bodyFile.exists()) {
            return null;
        }
        try {
            BufferedReader reader = new BufferedReader(new FileReader(metaFile), 1024);
            String line;
            while((line = reader.readLine()) != null) {
                // A plain substring test: any metadata line containing both words switches to
                // gzip, regardless of case or header layout.
                if (line.contains("Content-Encoding") && line.contains("gzip")) {
                    compressMode = GZIP_FLAG;
                    break;
                }
            }
            reader.close();
            FileInputStream connectionCacheStream = new FileInputStream(bodyFile);
            if (compressMode == PLAIN_FLAG) {
                return connectionCacheStream;
            }else {
                // The plain stream only served to check that the body opens; gzip reading reopens
                // the file through Okio.
                connectionCacheStream.close();
                Source source1 = Okio.source(bodyFile);
                return Okio.buffer(new GzipSource(source1)).inputStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
