/*
 * Path strings fixed at interface initialization; picturesPath joins the pictures directory name
 * and AppConstants.pictureDirName with the file separator.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public interface StoragePaths {
    String externalPath = Environment.getExternalStorageDirectory().getPath();

    String picturesPath = Environment.DIRECTORY_PICTURES + File.separator + AppConstants.pictureDirName;
}
