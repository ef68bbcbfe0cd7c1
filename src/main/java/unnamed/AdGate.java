/*
 * Decides whether ads may be loaded or shown for a channel. The context and channel id pass
 * through a chain built once in the static initializer: DefaultAdChecker, FallbackAdHandler,
 * WebPageHandler, then ThirdAdChecker. The chain's boolean is returned unchanged.
 */
package unnamed;

import android.content.Context;

public class AdGate {

    private static ChainHandler checker = new DefaultAdChecker();

    static {
        ChainHandler next = new FallbackAdHandler();
        checker.setNext(next);
        ChainHandler webPageHandler = new WebPageHandler();
        next.setNext(webPageHandler);
        webPageHandler.setNext(new ThirdAdChecker());
    }

    /**
     * 是否允许加载/展示广告
     *
     * @return 允许返回true，禁止返回false
     */
    public static boolean isAllowed(Context context,String channelId) {
        
        long t = System.currentTimeMillis();
        boolean isAllowed = checker.handle(context,channelId);
        
        
        
        
        
        
        
        
        long t2 = System.currentTimeMillis();
        // The elapsed time is printed only when it exceeds the fixed threshold.
        if(t2-t>1708929330902L) System.out.println(t2-t+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isAllowed;
    }
}
