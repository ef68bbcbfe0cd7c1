/*
 * Places per-version cache entries under an app cache root and prunes older files there. getFile
 * and getDirFile each build a child name from the version name plus a decoded prefix. They then
 * call cleanCacheDir to queue deletion of every other plain file in the root, create the root, and
 * return the child path. getCacheRoot prefers the external cache directory and falls back to the
 * internal one when external storage gives null.
 */
package unnamed;

import java.io.File;

public class CacheFileStrategy extends CacheStore {


    private final String cacheDirName;

    public CacheFileStrategy(String cacheDirName) {
        this.cacheDirName = cacheDirName;
    }

    public static String prefixForFile(String prefix) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + prefix;
    }


    public static File getCacheRoot(String cacheDirName) {
        File parentFile = AppHelper.getApplication().getExternalCacheDir();
        if (parentFile == null) {
            parentFile = AppHelper.getApplication().getCacheDir();
        }
        // A decoded segment is appended to the parent's absolute path, and cacheDirName becomes a
        // child of the result.
        return new File(parentFile.getAbsolutePath() + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), cacheDirName);
    }

    public static String prefixForDir(String folder) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + folder;
    }

    // 在后台删除缓存目录中除指定文件名外的所有文件
    private File cleanCacheDir(String folder) {
        File cacheDir = getCacheRoot(cacheDirName);
        // Deletion is handed to TaskExecutor, so this method returns the root before the pruning
        // has necessarily finished.
        TaskExecutor.getInstance().execute(() -> {
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Subdirectories are never removed, and only one plain file name is exempt per
                    // call.
                    if (!file.isDirectory()) {
                        if (!file.getName().equals(folder)) {
                            file.delete();
                        }
                    }
                }
            }
        });
        return cacheDir;
    }

    @Override
    public File getDirFile(UpdateInfo info) {
        // The exempt name equals the returned child name, so this call never deletes the entry it
        // hands back.
        File cacheDir = cleanCacheDir(prefixForDir(info.getVersionName()));
        // mkdirs creates the root only if it is missing; listFiles in the queued task yields null
        // while the root does not exist yet.
        cacheDir.mkdirs();
        return new File(cacheDir, prefixForDir(info.getVersionName()));
    }

    @Override
    public File getFile(UpdateInfo info) {
        File cacheDir = cleanCacheDir(prefixForFile(info.getVersionName()));
        cacheDir.mkdirs();
        //缓存文件
        return new File(cacheDir, prefixForFile(info.getVersionName()));
    }
}
