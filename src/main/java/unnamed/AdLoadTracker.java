/*
 * Tracks one ad load session by stamping a shared identifier and a session number onto ad loaders
 * whose source name matches a fixed constant. The session number is a random int drawn once per
 * instance, and the identifier is taken from the ad id of the first matching loader passed to
 * applyLoaderState. applyChainState walks a loader chain from its head through getNext and stamps
 * the same pair onto every matching loader. Call applyLoaderState before applyChainState, because
 * until then loaderKey is still null and chain loaders receive a null identifier.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载追踪器
 * 用于追踪广告加载过程中的状态信息
 * 主要功能：
 * 1. 为广告加载器分配标识符，便于日志追踪和状态管理
 */
public class AdLoadTracker {
    /** 加载器标识，用于标识一个加载过程 */
    private String loaderKey = null;


    /** 会话 id */
    private int sessionId = IdGenerator.randomId();


    /**
     * 构造函数，初始化追踪器信息
     *
     * @param sourceKey 源请求的标识
     */
    public AdLoadTracker(final String sourceKey) {
        // sourceKey is only logged together with the session number and is not kept by the
        // instance.
        LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);

    }


    /**
     * 应用加载器状态，设置标识信息
     *
     * @param loader 广告加载器
     */
    public void applyLoaderState(final AdLoader loader) {
        // The start time lets each exit compare the elapsed milliseconds of this call against the
        // long constant before printing.
        long startTime = System.currentTimeMillis();
        // A null loader changes no state and returns after the timing check.
        if (loader == null) {
            long duration = System.currentTimeMillis() - startTime;
            if(duration>1708929330837L){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 仅对指定类型的加载器应用追踪信息
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getSourceName())) {


            // 首次应用时初始化加载标识
            if (this.loaderKey == null) {
                // Only the first matching loader sets the key; later matching loaders reuse it
                // even if their own ad id differs.
                this.loaderKey = loader.getAdId();
                LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey);
            }
            // 应用追踪信息到加载器
            loader.getPositionStrategy().setIdentifier(loaderKey);
            // The session number is handed to the position strategy as its scene type.
            loader.getPositionStrategy().setSceneType(sessionId);
        }

        // Elapsed time covers the whole call, whether or not the loader matched.
        long duration = System.currentTimeMillis() - startTime;
        if(duration>1708929330837L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 应用加载器链状态，遍历整个链表并设置追踪信息
     *
     * @param loaderChain 加载器链
     * @param eventName   事件名称
     */
    public void applyChainState(final AdLoaderChain loaderChain, String eventName) {
        long startTime = System.currentTimeMillis();
        // loaderKey is logged as it currently stands, which may still be null.
        LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderKey);


        // 遍历加载器链并应用追踪信息
        AdLoader currentLoader = loaderChain != null ? loaderChain.head : null;
        // A null chain leaves currentLoader null, so the loop does not run and only the timing
        // check follows.
        while (currentLoader != null) {
            // 获取加载器类型并匹配处理逻辑
            String loaderType = currentLoader.getSourceName();
            // equals is called on the constant, so a loader with a null source name simply fails
            // the match.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loaderType)) {
                // 对匹配的加载器应用追踪信息
                currentLoader.getPositionStrategy().setIdentifier(loaderKey);
                // This method never sets loaderKey itself, so matching loaders get whatever key
                // applyLoaderState stored, possibly null.
                currentLoader.getPositionStrategy().setSceneType(sessionId);
            }
            // 继续处理下一个加载器
            currentLoader = currentLoader.getNext();
        }

        // Timing spans the full chain walk.
        long duration = System.currentTimeMillis() - startTime;
        if(duration>1708929330837L){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
