/*
 * Validates a file by passing its absolute path to AppUtils2.isValidApk and throws
 * FileNotFoundException when that check fails; verify always returns false.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistenceValidator extends FileTask {

    @Override
    public boolean verify() throws Exception {
        return false;
    }

    @Override
    public void checkFile() throws Exception {
        if (!AppUtils2.isValidApk(AppHelper.getApplication(), file.getAbsolutePath())) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
