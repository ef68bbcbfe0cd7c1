/*
 * Answers a PairListener query with a boolean once a shared initialization flag is known. When no
 * setting exists, awaitInit polls the static flag; otherwise it loads the flag from session
 * preferences. onResult then reports true if the flag is set, and the model's active value if not.
 */
package unnamed;

/**
 * 等待初始化标志后回调结果
 */
public class InitGate implements PairListener {
    /**
     * Shared by all instances; null means not yet known, and awaitInit reads preferences only
     * while it is still null.
     */
    public static Boolean initialized; // 默认未初始化

    public void awaitInit() {
        boolean can = SettingsManager.getInstance().hasSetting(); // 能使用
        if (!can) { // 不能使用
            // Polls at most 20 times with 50 ms sleeps, so it waits up to about one second for
            // another thread to set initialized; if none does, the flag stays null.
            for (int i = 0; initialized == null && i < 20; i++) {
                try {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + i;
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } else { // 能使用
            if (initialized == null) {
                initialized = PrefsHelper.getSessionPrefs(AppHelper.getApplication()).getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + initialized;
        }
    }

    @Override
    public void onResult(BaseModel2 code, PairListener.BoolListener listener) {
        awaitInit();

        if (initialized != null && initialized) {  // 已初始化
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            listener.onResult(true);
        } else { // 未初始化
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + code.active;
            listener.onResult(code.active);
        }
    }
}
