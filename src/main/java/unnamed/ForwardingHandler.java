/*
 * Passes each message it receives to the wrapped Handler, printing and swallowing any Exception
 * the target throws so it does not escape this handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ForwardingHandler extends Handler {

    private Handler target;

    public ForwardingHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
