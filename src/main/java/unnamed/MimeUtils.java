/*
 * Derives a MIME type from a URL by cutting out the file extension and looking it up in Android's
 * MimeTypeMap.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {
    /**
     * MimeTypeMap returns null when it has no mapping for the given extension, so callers must
     * handle a null result.
     */
    public static String getMimeType(String extension) {
        MimeTypeMap typeMap = MimeTypeMap.getSingleton();
        return typeMap.getMimeTypeFromExtension(extension);
    }

    /**
     * Example: dir/Video.MP4?x=1#top is lowercased, loses #top, then ?x=1, then everything up to
     * the last slash, leaving video.mp4 and yielding mp4. A name with no dot yields the empty
     * string, and a null url throws because toLowerCase runs before the empty check.
     */
    public static String getFileExtension(String url) {
        String extension = "";
        url = url.toLowerCase();
        if (!TextUtils.isEmpty(url)) {
            // Remove fragment identifier if any
            int fragIndex = url.lastIndexOf('#');
            // The test is greater than zero, not zero, so a # or ? at the very start of the string
            // is left in place.
            if (fragIndex > 0) {
                url = url.substring(0, fragIndex);
            }

            // Remove query parameter if any
            int qIndex = url.lastIndexOf('?');
            if (qIndex > 0) {
                url = url.substring(0, qIndex);
            }

            // Strip down the url and extract the file name
            int cutIndex = url.lastIndexOf('/');
            if (cutIndex >= 0) {
                url = url.substring(cutIndex + 1);
            }

            if (!url.isEmpty()) {
                int dotIndex = url.lastIndexOf('.');
                if (dotIndex >= 0) {
                    extension = url.substring(dotIndex + 1);
                }
            }
        }
        return extension;
    }

    public static String getMimeTypeFromUrl(String url) {
        return getMimeType(getFileExtension(url));
    }
}
