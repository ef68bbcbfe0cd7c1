/*
 * Initializes the Pangle ad SDK once and reports the outcome to every caller that asked for it.
 * initWithCallback claims the shared initializing flag: the winning call resolves an app id,
 * builds a TTAdConfig, and calls TTAdSdk.init then TTAdSdk.start. Calls made while the flag is set
 * are answered at once if isInitialized is true, and are otherwise queued in callbacks.
 * notifyInitResult clears the flag and answers the direct caller and the queue together. Other
 * overrides report an age setting to the SDK, request missing runtime permissions once an Activity
 * is ready, and answer code checks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class PangleAdapter extends AbstractSdkInitializer {

    /**
     * Callers that arrived while another initialization held the flag; HashSet keeps one entry per
     * callback, so a callback queued twice is notified once.
     */
    public final Set<Callback2> callbacks = new HashSet<>();
    /**
     * True from a winning initWithCallback call until notifyInitResult runs; it guards against
     * starting two SDK initializations at the same time.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Device-data hooks that the SDK calls through TTAdConfig.Builder.customController during
     * initialization.
     */
    public static final class PangleCustomController extends TTCustomController {
        public Context appContext;

        public PangleCustomController(Context context) {
            // Holds the application context rather than the given one, so an Activity passed in is
            // not kept alive by the SDK.
            appContext = context.getApplicationContext();
        }

        @Override
        public String getDevImei() {
            long enterTime = System.currentTimeMillis();
            // Supplies the IMEI from DeviceInfo4 instead of letting the SDK read it.
            String imei = DeviceInfo4.getImei(appContext);
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > 1708929330450L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        @Override
        public String getDevOaid() {
            long enterTime = System.currentTimeMillis();
            // Supplies the OAID from DeviceInfo instead of letting the SDK read it.
            String oaid = DeviceInfo.getOaidFromProvider();
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > 1708929330450L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        @Override
        public boolean isCanUsePhoneState() {
            long enterTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > 1708929330450L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Always false, so the SDK is told it may not use phone-state access itself.
            return false;
        }

        @Override
        public boolean alist() {
            long enterTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > 1708929330450L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Always false for this SDK hook.
            return false;
        }
    }

    @Override
    public void initWithCallback(Context context, AdConfig5 adConfig, final Callback2 callback) {
        long enterTime = System.currentTimeMillis();
        // compareAndSet returns true only for the caller that moves the flag from false to true;
        // every other concurrent caller takes the branch below.
        boolean initAlready = initializing.compareAndSet(false, true);
        if (!initAlready) {
            if (callback != null) {
                // With no callback there is nothing to answer, so such a caller simply returns.
                if (isInitialized()) {
                    callback.onResult(true, null);
                    LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Queued under the set's lock because notifyInitResult may drain it from the
                    // SDK callback thread.
                    synchronized (callbacks) {
                        callbacks.add(callback);
                    }
                    LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > 1708929330452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The explicit app id wins; if it is empty, the first entry of the placement list under
        // this key is used instead.
        String listKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String appId = adConfig.getCsjAppId();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIdArray = adConfig.getPlacementList(listKey);
            if (appIdArray != null && appIdArray.size() > 0) {
                appId = appIdArray.get(0);
            }
        }
        // With no app id from either source, initialization fails at once and notifyInitResult
        // releases the flag so a later call can retry.
        if (TextUtils.isEmpty(appId)) {
            LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyInitResult(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);
            long elapsed = System.currentTimeMillis() - enterTime;
            if (elapsed > 1708929330452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Carries the app name and debug switch from adConfig into the SDK configuration together
        // with fixed display and download settings.
        TTAdConfig.Builder builder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(adConfig.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(adConfig.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);
        // Must be attached before build() so the SDK uses the hooks above from its first use.
        builder.customController(new PangleCustomController(context));
        TTAdSdk.init(context, builder.build());
        // start runs after init; the result arrives through this callback, so initWithCallback
        // returns before the outcome is known.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                long enterTime = System.currentTimeMillis();
                // Marked before the callbacks run, so a callback that checks isInitialized already
                // sees true.
                markInitialized();
                LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyInitResult(true, null, callback);
                long elapsed = System.currentTimeMillis() - enterTime;
                if (elapsed > 1708929330438L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void fail(int i, String s) {
                long enterTime = System.currentTimeMillis();
                // Formats the SDK error code and message with Locale.CHINA; the same text is
                // logged and handed to every waiting callback.
                String msg = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), i, s);
                LogHelper.logErrorLocal(null, msg);
                notifyInitResult(false, msg, callback);
                long elapsed = System.currentTimeMillis() - enterTime;
                if (elapsed > 1708929330438L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - enterTime;
        if (elapsed > 1708929330452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers the direct caller and everyone queued during the attempt, with one success flag and
     * reason (null on success).
     */
    public final void notifyInitResult(boolean success, String reason, final Callback2 callback) {
        long enterTime = System.currentTimeMillis();
        // Cleared first, so any later initWithCallback can claim the flag and run initialization
        // again.
        initializing.set(false);
        if (callback != null) {
            callback.onResult(success, reason);
        }
        // The queue is drained and cleared under its lock, so each queued callback receives this
        // result once.
        synchronized (callbacks) {
            if (callbacks.size() > 0) {
                for (Callback2 c : callbacks) {
                    c.onResult(success, reason);
                }
                callbacks.clear();
            }
        }
        long elapsed = System.currentTimeMillis() - enterTime;
        if (elapsed > 1708929330452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportStatus(boolean under18) {
        long enterTime = System.currentTimeMillis();
        // Sends the SDK a one-element JSON array of config objects; the second field's value is
        // chosen by under18.
        JSONArray cfgArray = new JSONArray();
        try {
            JSONObject cfg = new JSONObject();
            cfg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            cfg.put(StringDecoder.decode(new byte[]{}, new byte[]{}), under18 ? StringDecoder.decode(new byte[]{0}, new byte[]{}) : StringDecoder.decode(new byte[]{1}, new byte[]{}));
            cfgArray.put(cfg);
        } catch (Exception e) {
            // A JSON failure is only printed, and the array, possibly still empty, is sent anyway.
            e.printStackTrace();
        }
        String data = cfgArray.toString();
        // Applies the data string through updateAdConfig, which is separate from the initial
        // TTAdSdk.init configuration.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(data).build());
        LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + under18);

        long elapsed = System.currentTimeMillis() - enterTime;
        if (elapsed > 1708929330452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initSdk(Context context, final AdConfig5 adConfig) {
        long enterTime = System.currentTimeMillis();
        LogHelper.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same path as initWithCallback, but nobody is notified directly; only queued callbacks
        // hear the result.
        initWithCallback(context, adConfig, null);
        long elapsed = System.currentTimeMillis() - enterTime;
        if (elapsed > 1708929330452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityReady(Activity activity) {
        long enterTime = System.currentTimeMillis();
        super.onActivityReady(activity);
        // Runtime permissions exist only from Android M (API 23), so older devices skip the check.
        if (resumeCheckPending && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Missing permissions go out in one request with code 1025; for example, two denied of
            // four gives an array of length 2.
            if (permissions.size() > 0) {
                String[] pList = new String[permissions.size()];
                permissions.toArray(pList);
                activity.requestPermissions(pList, 1025);
            }
        }
        // Reset even when no request was made, so a later onActivityReady call does not check
        // again until the flag is set once more.
        resumeCheckPending = false;
        long elapsed = System.currentTimeMillis() - enterTime;
        if (elapsed > 1708929330452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean needsPermission() {
        long enterTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - enterTime;
        if (elapsed > 1708929330452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true for this adapter.
        return true;
    }

    @Override
    public boolean canInit(int code) {
        long enterTime = System.currentTimeMillis();
        // Only 2, 4, 6, 8 and 12 pass; for example canInit(5) is false.
        boolean allowed = (code == 2) ||
                (code == 4) ||
                (code == 6) ||
                (code == 8) ||
                (code == 12);
        long elapsed = System.currentTimeMillis() - enterTime;
        if (elapsed > 1708929330452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    @Override
    public String getSdkName() {
        long enterTime = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - enterTime;
        if (elapsed > 1708929330452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public boolean isCodeAllowed(int code) {
        long enterTime = System.currentTimeMillis();
        // A different set from canInit: only 2 and 5 pass, so 5 is allowed here but not in
        // canInit, and 4 is the reverse.
        boolean allowed =  (code == 2) || (code == 5);
        long elapsed = System.currentTimeMillis() - enterTime;
        if (elapsed > 1708929330452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }
}
