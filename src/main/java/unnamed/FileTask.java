/*
 * Base for a file-backed task: init binds an update record and a file, and hasValidFile passes
 * only when the file exists and the subclass's verify returns true.
 */
package unnamed;

import java.io.File;

/**
 * 抽象任务
 */
public abstract class FileTask {
    public UpdateInfo update;
    public File file;

    public final boolean hasValidFile() {
        if (file == null || !file.exists()) {
            return false;
        }
        try {
            return verify();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void init(UpdateInfo update, File file) {
        this.update = update;
        this.file = file;
    }

    /**
     * 验证 File
     *
     * @return 验证结果
     */
    public abstract boolean verify() throws Exception;

    public abstract void checkFile() throws Exception;
}
