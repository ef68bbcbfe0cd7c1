/*
 * Wraps another Handler so that each message delivered here is passed straight to the target's
 * handleMessage. Any Exception is printed and swallowed rather than propagating. The no-argument
 * Handler constructor ties the wrapper to the constructing thread's looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 处理handler，防止出现异常
 */
public class SafeHandler extends Handler {
    
    private Handler target;

    public SafeHandler(Handler target) {
        this.target = target;
    }
    
    @Override
    public void handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        try {
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929331114L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
