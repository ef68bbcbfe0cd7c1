package unnamed;

import java.io.File;

/** Checks, at the start, the app's cache for files a previous run left pending (the *.tmp parts of downloads). */
public final class AppCacheManager {
    private static final AppCacheManager INSTANCE = new AppCacheManager();

    public static AppCacheManager getInstance() {
        return INSTANCE;
    }

    public void checkPending() {
        File[] files = AppBootstrap.getApplication().getCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && file.getName().endsWith(".tmp")) {
                file.delete();
            }
        }
    }
}
