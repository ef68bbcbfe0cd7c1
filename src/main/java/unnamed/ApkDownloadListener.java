/*
 * Receives start and finish events of an APK download, tagged with its type.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

public interface ApkDownloadListener {
    void onApkStarted(GdtApkType.Type type);
    void onApkFinished(GdtApkType.Type type);
}
