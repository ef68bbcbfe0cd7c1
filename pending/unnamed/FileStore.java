package unnamed;

import java.io.File;

public class FileStore extends AbstractFileStore {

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
