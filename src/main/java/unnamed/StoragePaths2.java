/*
 * Defines the app's storage path strings: top-level folder names, a path separator, and a nested
 * holder of absolute directory paths built by joining names onto the external storage root. The
 * StorageDirs fields are static and not final. They are first built from
 * Environment.getExternalStorageDirectory() when that class initializes, and selectStorageRoot can
 * later rebuild all five under the app's own Documents directory. Code that reads StorageDirs
 * before selectStorageRoot runs gets the shared-storage paths, so call order matters. FileNames
 * and DirNames hold name constants that are decoded when each interface initializes.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

// Storage path constants
public interface StoragePaths2 {
    
    /**
     * Interface fields are implicitly public static final, so these folder names are decoded once,
     * when the interface initializes, and cannot be reassigned.
     */
    String rootFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
    String dataFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
    String cacheFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
    String logFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    // Path Separator
    String pathSeparator = StringKeys.separator;
    
    // Dynamic paths
    class StorageDirs {
        /**
         * Runs when StorageDirs first initializes. The field is not final, so selectStorageRoot
         * can replace it and every later reader sees the new root.
         */
        public static String externalRoot = Environment.getExternalStorageDirectory().getPath();
        /**
         * Static initializers run in textual order. Each path must come after the field it builds
         * on, or it would read null and embed the text "null" in the path.
         */
        public static String baseDir = externalRoot + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String dataDir = baseDir + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * The package name and the decoded suffix are joined with no separator between them, so
         * they form a single path segment.
         */
        public static String appDataDir = baseDir + pathSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
        public static String tempDir = baseDir + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * The annotation only affects lint checks. The runtime guard is the version test inside
         * the method.
         */
        @TargetApi(Build.VERSION_CODES.R)
        public static void selectStorageRoot(Context context) {
            // Elapsed time is measured across the whole method, including the path rebuild when it
            // happens.
            long startTime = System.currentTimeMillis();
            
            // The check is short-circuited, so isExternalStorageManager, which exists from API 30,
            // is only reached on devices at R or later. For example, an app targeting 30 on an
            // Android 12 device without all-files access moves its root, while an app targeting 29
            // keeps the shared-storage paths.
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                !Environment.isExternalStorageManager()) {
                // Without all-files access, use the app-specific Documents directory
                externalRoot = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
                
                // Reinitialize paths with new external root
                baseDir = externalRoot + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
                // baseDir has just been rebuilt from the new root, so these paths follow it. They
                // repeat the field initializers above, and the two copies must stay identical or
                // the layout will differ between the two cases.
                dataDir = baseDir + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
                appDataDir = baseDir + pathSeparator + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                tempDir = baseDir + pathSeparator + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            
            long endTime = System.currentTimeMillis();
            // Wall-clock milliseconds, so a change to the system clock during the call can skew
            // this value.
            long duration = endTime - startTime;
            
            if (duration > 1708929331075L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
    }
    
    // 30 encoded string constants
    interface FileNames {
        /**
         * Reading any one of these thirty non-constant fields initializes the interface, which
         * decodes all of them at once.
         */
        String fileName01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName28 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    // 12 encoded string constants
    interface DirNames {
        /**
         * These twelve directory names are decoded together in the same way when the interface
         * first initializes.
         */
        String dirName01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirName02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirName03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirName04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirName05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirName06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirName07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirName08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirName09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirName10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirName11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String dirName12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
