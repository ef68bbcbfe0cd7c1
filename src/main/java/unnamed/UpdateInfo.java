/*
 * Mutable holder for the details of an available app update: title, change log, download URL,
 * version code and name, ignore and forced flags, and the MD5 of the APK. Fields keep Java
 * defaults until a setter runs, so unset strings are null, versionCode is 0 and both flags are
 * false. Every field has a plain getter and setter with no checks. toString reports the flags,
 * change log, URL and version fields, but leaves out the title and md5.
 */
package unnamed;

public class UpdateInfo {

    private String title;

    /**
     * 更新日志
     */
    private String updateContent;

    /**
     * 更新的地址
     */
    private String updateUrl;

    /**
     * 版本号
     */
    private int versionCode;

    /**
     * 版本名称
     */
    private String versionName;
    
    private boolean ignore;

    /**
     * 是否强制更新
     */
    private boolean forced;

    /** MD5 of the APK, checked by ApkUpdateVerifier when given. */
    private String md5;

    /**
     * Returns null unless setMd5 has been called.
     */
    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    public String getUpdateContent() {
        return this.updateContent;
    }

    /**
     * Returns 0 if setVersionCode was never called.
     */
    public int getVersionCode() {
        return this.versionCode;
    }

    public void setVersionName(String name) {
        this.versionName = name;
    }

    public void setUpdateUrl(String url) {
        this.updateUrl = url;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * False unless setForced(true) has been called.
     */
    public boolean isForced() {
        return this.forced;
    }

    public String getUpdateUrl() {
        return this.updateUrl;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public void setVersionCode(int code) {
        this.versionCode = code;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The title and md5 fields are not part of this string.
     */
    @Override
    public String toString() {
        return "Update{" +
                ", forced=" + forced +
                ", updateContent='" + updateContent + '\'' +
                ", updateUrl='" + updateUrl + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", ignore=" + ignore +
                '}';
    }
}
