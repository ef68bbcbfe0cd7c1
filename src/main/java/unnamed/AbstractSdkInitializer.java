/*
 * Base class for starting one ad platform's SDK. Subclasses supply the name and the real initSdk
 * work, while this class holds a volatile initialized flag and default hooks that subclasses may
 * override. initWithCallback runs initSdk and then always reports true with a null message to the
 * callback. Callers should therefore use isInitialized to learn whether setup took hold: it
 * becomes true only after markInitialized and false again after reset. By default canInit is true,
 * isCodeAllowed, needsPermission and the version are false or 0, and extra info is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 单个广告平台初始化
 */
public abstract class AbstractSdkInitializer {

    /**
     * Public, mutable and initially true; nothing in this class reads it, so its meaning comes
     * from subclasses, which may clear it after a one-time step.
     */
    public boolean resumeCheckPending = true;

    /**
     * 返回该渠道商SDK的名字
     *
     * @return SDK 名字
     */
    public abstract String getSdkName();

    /**
     * 广告SDK是否初始化成功了
     */
    private volatile boolean initialized;

    /**
     * 初始化广告平台SDK
     *
     * @param context 上下文对象
     * @param config  广告配置
     */
    public abstract void initSdk(Context context, AdConfig5 config);

    /**
     * 是否可以进行渠道商广告的初始化
     *
     * @param lep 联盟商类型
     * @return bool
     */
    @Deprecated
    public boolean canInit(int lep) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Accepts every lep value by default.
        return true;
    }

    public String getExtraInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No extra info by default, so callers must be ready for null.
        return null;
    }

    @Deprecated
    public boolean isCodeAllowed(int lep) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Rejects every lep by default; a subclass must override to allow codes, as the Baidu
        // initializer does for 5 and 6.
        return false;
    }

    /**
     * 用来拉到系统授权权限时的回调
     *
     * @param activity 活动对象
     */
    public void onActivityReady(Activity activity) {
        // Default hook has no effect, so subclasses may call super without side effects.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 渠道商广告是否初始化成功了
     *
     * @return true | FALSE
     */
    public boolean isInitialized() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the volatile flag once, so a value set on another thread is seen here.
        boolean result = initialized;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 重置状态
     */
    public void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        // Clears only the flag; resumeCheckPending and any state held by the platform SDK stay as
        // they are.
        initialized = false;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void initWithCallback(Context context, AdConfig5 config, Callback2 cb) {
        long currentTimeMillis = System.currentTimeMillis();
        // initSdk runs synchronously first, and the callback fires only after it returns; if
        // initSdk throws, the callback is never reached.
        initSdk(context, config);
        if (cb != null) {
            // Reports true even when initSdk returned early without marking the SDK initialized.
            cb.onResult(true, null);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否需要授权
     */
    public boolean needsPermission() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No permission step is needed by default.
        return false;
    }

    /**
     * Status messages are ignored unless a subclass overrides this.
     */
    public void onStatus(String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void markInitialized() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the only place the flag becomes true; subclasses call it once their SDK setup
        // has run.
        initialized = true;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSdkTag() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to getSdkName, so the tag always equals the subclass's name.
        String s = getSdkName();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public int getVersionCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Version code is 0 unless overridden.
        return 0;
    }

    public void reportStatus(boolean ok) {
        long currentTimeMillis = System.currentTimeMillis();
        // Logs the SDK name joined to a fixed suffix at warning level, with a null first argument.
        LogHelper.logWarn(null, getSdkName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the outcome of initWithCallback as a flag plus an optional message.
     */
    public interface Callback2 {
        void onResult(boolean result, String message);
    }

}
