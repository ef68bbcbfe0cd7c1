/*
 * Checks a downloaded APK, held in the file field inherited from FileTask, against the expected
 * values in the update field. verifyApk picks one check: the digest comparison when the update
 * carries a non-empty md5 string, or else the version code read from the archive. Both checks
 * report a mismatch by throwing. checkFile deletes the file before it rethrows, while verify
 * swallows the exception and returns a boolean.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * apk安装包校验类
 *
 */

public class ApkUpdateVerifier extends FileTask {

    private void verifyVersionCode() {
        // Reads the package info straight from the archive file on disk, so the APK does not need
        // to be installed for this comparison.
        PackageInfo packageArchiveInfo = AppContextHolder.getInstance().getContext().getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 1);
        if (packageArchiveInfo.versionCode != update.getVersionCode()) {
            IllegalStateException illegalStateException = new IllegalStateException(String.format("The version code not matched between apk and update entity. apk is %s but update is %s", Integer.valueOf(packageArchiveInfo.versionCode), Integer.valueOf(update.getVersionCode())));
            throw illegalStateException;
        }
    }

    private void verifyMd5() throws Exception {
        String computeMd5 = computeMd5(file);
        // The comparison ignores case because toHex emits upper case. A failed digest yields an
        // empty string, which never equals the expected value, since this method runs only when
        // that value is non-empty.
        if (!update.getMd5().equalsIgnoreCase(computeMd5)) {
            throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s", computeMd5, update.getMd5()));
        }
    }

    private String computeMd5(File apkFile) throws IOException {
        InputStream inputStream = null;
        try {
            MessageDigest instance = MessageDigest.getInstance("");
            inputStream = new FileInputStream(apkFile);
            // Streams the file in 8192-byte chunks so the whole APK never sits in memory; only the
            // bytes actually read in each pass go into the digest.
            byte[] buffer = new byte[8192];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                instance.update(buffer, 0, read);
            }
            String hex = toHex(instance.digest());
            return hex;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return "";
    }

    private void verifyApk() throws Exception {
        if (!TextUtils.isEmpty(update.getMd5())) {
            verifyMd5();
        } else {
            verifyVersionCode();
        }
    }

    /**
     * Each byte becomes exactly two upper-case hex digits. For example, byte -1 is shifted to 255
     * and gives FF, and byte 10 gives 0A because of the padding zero.
     */
    private String toHex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i];
            if (value < 0) {
                value += 256;
            }
            if (value < 16) {
                stringBuffer.append("0");
            }
            stringBuffer.append(Integer.toHexString(value));
        }
        String upperCase = stringBuffer.toString().toUpperCase();
        return upperCase;
    }

    @Override
    public void checkFile() throws Exception {
        try {
            verifyApk();
        } catch (Exception e) {
            file.delete();
            throw e;
        }
    }

    @Override
    public boolean verify() {
        try {
            verifyApk();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
