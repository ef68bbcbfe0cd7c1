package unnamed;

import android.app.Application;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/** Notes new videos on the device (MediaStore) while the app runs, for the app's logs. */
public class VideoContentObserver {
    public void register(Application application) {
        UriChangeObserver observer = new UriChangeObserver(new Handler(Looper.getMainLooper()));
        observer.setListener((isSelf, uri) -> LogHelper.logDebug(getClass().getSimpleName(), String.valueOf(uri)));
        application.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer);
    }
}
