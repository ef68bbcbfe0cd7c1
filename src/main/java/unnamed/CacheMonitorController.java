/*
 * Listens on the default EventBus for StateHolder events and starts or stops an AdCacheMonitor
 * according to the frequency config mode. Call registerToBus before any events can arrive, and
 * unregisterFromBus to stop them. The only shared state is the monitor field, which is non-null
 * only while monitoring runs. Events are handled on the main thread, as the subscription's thread
 * mode requires.
 */
package unnamed;

import com.talratra.guang.adcore.ad.cacheNoty.AdCacheMonitor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 根据全局配置启动或停止广告缓存监听
 */
public class CacheMonitorController {
    /**
     * Null while monitoring is off. It is created on the first mode-1 event and reset to null on
     * any other mode.
     */
    private AdCacheMonitor cacheMonitor;


    /**
     * 取消注册事件
     */
    public void unregisterFromBus() {
        long enter_time = System.currentTimeMillis();
        EventBus.getDefault().unregister(this);
        long exit_time = System.currentTimeMillis();
        // The elapsed time of the unregister call is printed only when it exceeds the fixed
        // constant.
        if (exit_time - enter_time > 1708929330906L) {
            System.out.println(exit_time - enter_time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 注册事件
     */
    public void registerToBus() {
        long enter_time = System.currentTimeMillis();
        EventBus.getDefault().register(this);
        long exit_time = System.currentTimeMillis();
        if (exit_time - enter_time > 1708929330906L) {
            System.out.println(exit_time - enter_time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理配置变化事件
     * 模式为 1 时创建并启动缓存监听，否则停止监听并释放资源
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(StateHolder eventConfig2) {
        long enter_time = System.currentTimeMillis();
        AdConfig2 globalConfig = eventConfig2.getConfig();

        // A missing config or frequency config leaves the monitor exactly as it was.
        if (globalConfig != null && globalConfig.freqConfig != null) {
            if (globalConfig.freqConfig.mode == 1) {
                // A repeated mode-1 event leaves the running monitor in place rather than creating
                // a second one.
                if (cacheMonitor == null) {
                    cacheMonitor = new AdCacheMonitor();
                    cacheMonitor.init();
                    cacheMonitor.startMonitoring();
                }
            } else {
                // The monitor is stopped and then released. With no monitor, a non-1 mode only
                // keeps the field null and logs.
                if (cacheMonitor != null) {
                    cacheMonitor.stopMonitoring();
                    cacheMonitor.release();
                }
                cacheMonitor = null;
                LogHelper.logDebug(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
        }
        long exit_time = System.currentTimeMillis();
        if (exit_time - enter_time > 1708929330906L) {
            System.out.println(exit_time - enter_time
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
