package unnamed;

import java.io.File;

/** Where the in-app update keeps a downloaded update (CacheFileStrategy: one file per version). */
public abstract class CacheStore {

    public abstract File getDirFile(UpdateInfo info);

    public abstract File getFile(UpdateInfo info);
}
