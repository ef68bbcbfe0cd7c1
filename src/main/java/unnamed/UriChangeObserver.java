/*
 * ContentObserver that forwards change notifications carrying a non-null Uri to one replaceable
 * listener. It also passes along whether the change came from this observer itself.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class UriChangeObserver extends ContentObserver {
    private Listener2 listener;

    public interface Listener2 {
        void onUriChanged(boolean isSelf, Uri uri);
    }


    //构造方法
    public UriChangeObserver(Handler handler) {
        // The handler decides which thread onChange runs on. With null, onChange runs on a binder
        // thread.
        super(handler);
    }

    public void setListener(Listener2 listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long startTime = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        // Notifications without a Uri, or arriving before a listener is set, are dropped. Calling
        // setListener(null) stops the forwarding.
        if (listener != null && uri != null) {
            listener.onUriChanged(selfChange, uri);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330939L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
