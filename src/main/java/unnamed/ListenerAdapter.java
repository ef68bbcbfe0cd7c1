/*
 * Adapts a single DownloadCallback2 to the AdActionBase progress-listener hook by forwarding every
 * callback to it unchanged.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class ListenerAdapter extends AdActionBase {
    private DownloadCallback2 listener;

    public ListenerAdapter(DownloadCallback2 listener) {
        this.listener = listener;
    }

    public static DownloadCallback2 getListener(ListenerAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public DownloadCallback2 createProgressListener(UpdateInfo data, Activity activity) {
      return new DownloadCallback2() {
          @Override
          public void onFileReady(File file) {
              ListenerAdapter.getListener(ListenerAdapter.this).onFileReady(file);
          }

          @Override
          public void onStart() {
              ListenerAdapter.getListener(ListenerAdapter.this).onStart();
          }

          @Override
          public void onProgress(long current, long total) {
              ListenerAdapter.getListener(ListenerAdapter.this).onProgress(current, total);
          }

          @Override
          public void onError(Throwable error) {
              ListenerAdapter.getListener(ListenerAdapter.this).onError(error);
          }
      };
    }
}
