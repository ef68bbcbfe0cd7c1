/*
 * A disk cache for the image loader library that adds no behavior of its own; each constructor
 * passes its directories and generator unchanged to BaseDiskCache.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;

import java.io.File;

public class FileStore extends BaseDiskCache {

    public FileStore(File path) {
        super(path);
    }

    public FileStore(File path, File temporary) {
        super(path, temporary);
    }

    public FileStore(File path, File temporary, StringGenerator generator) {
        super(path, temporary, generator);
    }

}
