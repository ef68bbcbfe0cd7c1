/*
 * Looks up and creates MediaStore rows in the external Downloads and Images collections through
 * the application's ContentResolver, which needs Android 10 (API 29) as the annotation states. The
 * find methods query with a decoded selection and turn the first row's first column into an item
 * URI. The getOrInsert methods do the same lookup and insert a new row only when none is found,
 * and deleteDownload combines findDownload with a delete. Each call opens and closes its own
 * cursor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.Q)
public class MediaStoreHelper {

    private static final Uri DOWNLOADS_URI = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
    private static final Uri IMAGES_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    /**
     * 查询已有的ContentUri，没有则插入
     */
    public static Uri getOrInsertDownload(String title, String displayName, String mimeType, String path) {

        // Returns the existing item URI when the query finds a row. Otherwise it returns whatever
        // insert returns, and ContentResolver may return null there.
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();

        Uri contentUri = null;

        // 查询
        {
            String selection = StringDecoder.decode(new byte[] {}, new byte[] {});
            String[] selectionArgs = {};

            // The projection and the selection arguments are both empty arrays, so the decoded
            // selection string alone decides which rows match.
            Cursor cursor = contentResolver.query(DOWNLOADS_URI,
                    new String[] {},
                    selection,
                    selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // Column 0 of the first row is read as the row id and appended to the collection
                // URI; any later rows are ignored.
                contentUri = ContentUris.withAppendedId(DOWNLOADS_URI, cursor.getLong(0));

                StringDecoder.decode(new byte[] {}, new byte[] {});
                String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + contentUri;
            }

            if (cursor != null) {
                // Closing here, after the id has been read, releases the cursor whether or not a
                // row was found.
                cursor.close();
            }
        }

        if (contentUri != null) {
            return contentUri;
        }

        // 插入
        {
            ContentValues contentValues = new ContentValues();
            // Four decoded keys receive the title, display name, MIME type and path, and the new
            // row is built from exactly these values.
            contentValues.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
            contentValues.put(StringDecoder.decode(new byte[] {}, new byte[] {}), displayName);
            contentValues.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mimeType);
            contentValues.put(StringDecoder.decode(new byte[] {}, new byte[] {}), path);

            contentUri = contentResolver.insert(DOWNLOADS_URI, contentValues);
        }

        return contentUri;
    }

    /**
     * Performs the same lookup as getOrInsertDownload without inserting, so it returns null when
     * nothing matches or when the query gives no cursor.
     */
    public static Uri findDownload(String displayName) {

        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();

        Uri contentUri = null;

        // 查询
        {
            String selection = StringDecoder.decode(new byte[] {}, new byte[] {});
            String[] selectionArgs = {};

            Cursor cursor =
                    contentResolver.query(
                            DOWNLOADS_URI, new String[] {}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                contentUri = ContentUris.withAppendedId(DOWNLOADS_URI, cursor.getLong(0));

                StringDecoder.decode(new byte[] {}, new byte[] {});
                String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + contentUri;
            }

            if (cursor != null) {
                cursor.close();
            }
        }

        return contentUri;
    }

    public static void deleteDownload(String displayName) {

        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();

        // Deleting by the found item URI removes only that row; when no row matches, nothing is
        // deleted.
        Uri contentUri = MediaStoreHelper.findDownload(displayName);
        if (contentUri != null) {
            contentResolver.delete(contentUri, null, null);
        }
    }

    /**
     * 查询已有的ContentUri，没有则插入
     */
    public static Uri getOrInsertImage(String title, String displayName, String mimeType) {

        // Mirrors getOrInsertDownload against the Images collection, except that the fourth
        // inserted value is a decoded constant rather than a caller argument.
        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();

        Uri contentUri = null;

        // 查询
        {
            String selection = StringDecoder.decode(new byte[] {}, new byte[] {});
            String[] selectionArgs = {};

            Cursor cursor = contentResolver.query(IMAGES_URI,
                    new String[] {},
                    selection,
                    selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                contentUri = ContentUris.withAppendedId(IMAGES_URI, cursor.getLong(0));

                StringDecoder.decode(new byte[] {}, new byte[] {});
                String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + contentUri;
            }

            if (cursor != null) {
                cursor.close();
            }
        }

        if (contentUri != null) {
            return contentUri;
        }

        // 插入
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
            contentValues.put(StringDecoder.decode(new byte[] {}, new byte[] {}), displayName);
            contentValues.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mimeType);
            contentValues.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));

            contentUri = contentResolver.insert(IMAGES_URI, contentValues);
        }

        return contentUri;
    }

    /**
     * Image counterpart of findDownload, returning null when no row matches or the query gives no
     * cursor.
     */
    public static Uri findImage(String displayName) {

        ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();

        Uri contentUri = null;

        // 查询
        {
            String selection = StringDecoder.decode(new byte[] {}, new byte[] {});
            String[] selectionArgs = {};

            Cursor cursor = contentResolver.query(IMAGES_URI,
                    new String[] {},
                    selection,
                    selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                contentUri = ContentUris.withAppendedId(IMAGES_URI, cursor.getLong(0));

                StringDecoder.decode(new byte[] {}, new byte[] {});
                String message = StringDecoder.decode(new byte[] {}, new byte[] {}) + contentUri;
            }

            if (cursor != null) {
                cursor.close();
            }
        }

        return contentUri;
    }

}
