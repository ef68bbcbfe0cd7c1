/*
 * Base class for one ad-platform plugin. Subclasses supply the controller, setup, loading,
 * readiness and Activity lifecycle handling, while this class only keeps the AdRequestBuilder
 * given at construction.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * 广告平台插件基类
 */
public abstract class AbstractSdkPlugin {

    /**
     * Set once in the constructor; attach receives its own builder argument, which nothing here
     * ties to this one.
     */
    private final AdRequestBuilder owner;

    public AbstractSdkPlugin(AdRequestBuilder manager) {
        owner = manager;
    }
    
    /**
     * 返回插件的适配器
     */
    public abstract AdInfo4 createController();
    
    /**
     * 初始化操作都放在这里
     *
     * @param activity 上下文
     * @param builder  广告配置
     */
    public abstract void attach(Activity activity, @NonNull AdRequestBuilder builder);
    
    /**
     * 广告请求 / 加载
     */
    public abstract void load();
    
    /**
     * 是否准备好
     */
    public abstract boolean isReady();
    
    public abstract void onActivityResumed(Activity activity);
    
    
    public abstract void onActivityPaused(Activity activity);
    
    public abstract void onStart();
    
    
    public abstract void pause();
    
    
    public abstract void reset();
    
    
    public abstract void onDestroy();
    
    /**
     * 生命周期，广告组件执行 clean 操作
     */
    public abstract void onCleanup();
    
    
    /**
     * Lifecycle listeners are stored on the owning builder, not on the plugin.
     */
    public void registerCallback(LifecycleCallbacks callbacks) {
        owner.addCallback(callbacks);
    }
    
    public AdRequestBuilder getOwner() {
        return owner;
    }
}
