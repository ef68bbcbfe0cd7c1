package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUris {
    /**
     * Private so the class is used only through its static methods.
     */
    private FileUris() {

    }

    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= 24) {
            return getProviderUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }


    public static void setDataAndTypeWithFlags(Context context, Intent intent, String type, File file, boolean needWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = getProviderUri(context, file);
            // setDataAndType sets both at once, because setData alone clears the type and setType
            // alone clears the data.
            intent.setDataAndType(fileUri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(needWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }


    public static File createFile(String path, String name) {
        File fileTemp = new File(path + File.separator + name);
        // An existing file is returned as is, not truncated.
        if (!fileTemp.exists()) {
            try {
                File fileParent = fileTemp.getParentFile();
                if(fileParent != null && !fileParent.exists()) {
                    // Failures of mkdirs or createNewFile are not reported to the caller, so the
                    // returned File may not exist on disk.
                    fileParent.mkdirs();
                }
                fileTemp.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileTemp;
    }


    /**
     * Adds only the grants, for an intent whose data was set elsewhere; before API 24 it does
     * nothing.
     */
    public static void addReadFlags(Intent intent, boolean needWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(needWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
    }


    public static Uri getProviderUri(Context context, File file) {
        // The authority must match a provider declared in the manifest, and getUriForFile throws
        // IllegalArgumentException for a file outside its configured paths.
        Uri fileUri = FileProvider.getUriForFile(context,
                context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);

        return fileUri;
    }


    /**
     * Takes a ready-made URI; the grants are added only on API 24 and up, while the data and type
     * are always set.
     */
    public static void setUriAndType(Intent intent, String type, Uri fileUri, boolean needWrite) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if(needWrite) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        intent.setDataAndType(fileUri, type);
    }
}
