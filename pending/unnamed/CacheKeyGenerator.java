package unnamed;

public class CacheKeyGenerator implements DownloadHelper.ConflictChecker {

    @Override
    public int checkConflict(int downloaderId, String newPath, String url, boolean pathAsDirectory) {
        return checkPathConflict(newPath, url, pathAsDirectory);
    }

    @Override
    public int checkPathConflict(String newPath, String url, boolean pathAsDirectory) {
        final String key;
        if (pathAsDirectory) {
            key = StringFormatter.digest(StringFormatter.format("%sp%s@dir", newPath, url));
        } else {
            key = StringFormatter.digest(StringFormatter.format("", newPath, url));
        }
        return key.hashCode();
    }
}
