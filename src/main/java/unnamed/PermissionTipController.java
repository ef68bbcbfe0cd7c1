/*
 * Shows a permission tip screen half a second after it is requested. showTip stores the message
 * and queues a delayed message on a main-looper handler; when that message arrives, TipHandler
 * starts PermissionTipActivity with the stored message as an extra. dismissTip cancels any pending
 * request and posts a sticky DismissEvent on the default EventBus for a tip screen that is already
 * shown. showTip always calls dismissTip first, so repeated calls leave at most one pending tip.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipController {

    public class TipHandler extends Handler{

        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == msgWhat){
                Context context = AppBootstrap.getApplication();
                Intent intent = new Intent();
                // The activity is started from the application context, which Android allows only
                // with FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context,PermissionTipActivity.class);

                // The message is read when the handler runs, not when it was queued, so the most
                // recent showTip text is the one shown.
                intent.putExtra(StringDecoder.decode(new byte[]{},new byte[]{}),PermissionTipController.getMessage(PermissionTipController.this));

                context.startActivity(intent);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331004L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    private final int msgWhat = 1;
    /**
     * Bound to the main looper, so the activity is started on the UI thread whatever thread called
     * showTip.
     */
    private Handler handler = new TipHandler(Looper.getMainLooper());
    private String message;

    public void showTip(String message) {
        long startTime = System.currentTimeMillis();
        dismissTip(); // 每次都先关闭再显示，不会出现同时存在两个提醒界面的情况
        this.message = message;
        Message msg = handler.obtainMessage(msgWhat);
        // A second showTip within the 500 ms window removes the first pending message through
        // dismissTip, so only the latest request opens the screen.
        handler.sendMessageDelayed(msg, 500);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static String getMessage(PermissionTipController controller) {
        long startTime = System.currentTimeMillis();
        String message = controller.message;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return message;
    }

    public void dismissTip(){
        long startTime = System.currentTimeMillis();
        handler.removeMessages(msgWhat);
        // A sticky event stays posted on the bus, so a subscriber that registers after this call
        // still receives it.
        EventBus.getDefault().postSticky(new PermissionTipActivity.DismissEvent());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
