/*
 * Supplies a File on demand through get, leaving the caller to decide when it is fetched.
 */
package unnamed;

import java.io.File;

/**
 * 文件提供者
 */
public interface FileSupplier {
    File get();
}
