package unnamed;

import java.io.File;

/**
 * 抽象任务
 */
public abstract class FileTask {
    public UpdateInfo loader;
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

    public final void init(UpdateInfo loader, File file) {
        this.loader = loader;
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
