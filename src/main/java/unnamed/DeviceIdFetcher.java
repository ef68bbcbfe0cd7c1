/*
 * Resolves a device identifier and hands it to the app startup flow. getInstance builds one shared
 * fetcher, and its constructor loads the cached id and two persisted flags from PrefsStore.
 * getDeviceId either reuses the cached id, stops early when the fallback flag is set, or runs
 * fetchDeviceId, which picks MiitHelper or OpenIdFetcher based on the app config. A full fetch
 * reports its outcome through reportResult and calls onIdReady on success, while a background
 * refresh only updates the stored id. ConfigManager.dispatchStep(3) follows a known id, and
 * dispatchStep(4) follows a failure or skip.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdFetcher {

    /**
     * Elapsed-realtime mark of the current full fetch, or -1 when none is running. It is static,
     * so it is shared across instances and also acts as the in-flight guard in getDeviceId.
     */
    public static long lastStartTime = -1;
    /**
     * Set once the background refresh in fetchOnce has started, so this instance runs it at most
     * once.
     */
    private  boolean started = false;
    /**
     * Persisted flag. Once true, reportResult sends no further tracking events, including after a
     * restart.
     */
    private  boolean reported;
    /**
     * Persisted flag set after a 500 result while the network was up. Later getDeviceId calls then
     * skip the full fetch.
     */
    private  boolean fallbackUsed;

    private  String deviceId;
    private  PrefsStore store;
    private static volatile DeviceIdFetcher instance;

    /**
     * Loads the saved id and both flags so the decisions in getDeviceId survive process restarts.
     * A missing flag reads as false.
     */
    public DeviceIdFetcher(Context context) {
        store = new PrefsStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        deviceId = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        reported = store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        fallbackUsed = store.getBooleanOr(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    /**
     * Double-checked locking on the class with a volatile field gives one shared instance. Only
     * the context from the first call is used to open the store.
     */
    public static DeviceIdFetcher getInstance(Context context) {

        long start = System.currentTimeMillis();
        if (instance == null)
            synchronized (DeviceIdFetcher.class) {
                if (instance == null) {
                    instance = new DeviceIdFetcher(context);
                }
            }

        long cost = System.currentTimeMillis() - start;

        if (cost > 1708929330911L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    public void getDeviceId(Context context, Runnable nextRun) {
        long start = System.currentTimeMillis();
        // A cached id is delivered at once, and fetchOnce then refreshes it in the background for
        // next time.
        if (!TextUtils.isEmpty(deviceId)) {
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);

            onIdReady(deviceId, nextRun);
            fetchOnce(context);
            long cost = System.currentTimeMillis() - start;

            if (cost > 1708929330911L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // After a recorded 500 failure no id is produced for the caller. Step 4 is dispatched and
        // nextRun is not run, though the background refresh still starts.
        if (fallbackUsed) {
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            ConfigManager.getInstance().dispatchStep(4);
            fetchOnce(context);
            long cost = System.currentTimeMillis() - start;

            if (cost > 1708929330911L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // A full fetch is already in progress, so this call returns without running its nextRun.
        // Only the first caller's runnable is passed on.
        if (lastStartTime != -1) {
            long cost = System.currentTimeMillis() - start;

            if (cost > 1708929330911L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // Marks the start so reportResult can measure the duration. It also blocks further full
        // fetches until reportResult resets it.
        lastStartTime = SystemClock.elapsedRealtime();

        fetchDeviceId(context, false, nextRun);

        long cost = System.currentTimeMillis() - start;

        if (cost > 1708929330911L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs a refresh with getIdOnly true, which neither reports nor runs a runnable. On success it
     * only replaces deviceId and the stored value.
     */
    private void fetchOnce(Context context) {
        long start = System.currentTimeMillis();
        if (started) {
            long cost = System.currentTimeMillis() - start;

            if (cost > 1708929330911L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        started = true;
        fetchDeviceId(context, true, null);
        long cost = System.currentTimeMillis() - start;

        if (cost > 1708929330911L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * nextRun runs before the id is saved and step 3 is dispatched, so if it throws, neither of
     * those happens.
     */
    private void onIdReady(String id, Runnable nextRun) {
        long start = System.currentTimeMillis();
        AppBootstrap.setSource(id);

        if (nextRun != null) {
            nextRun.run();
        }

        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), id);
        ConfigManager.getInstance().dispatchStep(3);

        long cost = System.currentTimeMillis() - start;

        if (cost > 1708929330911L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fetchDeviceId(Context context, boolean getIdOnly, Runnable nextRun) {
        long start = System.currentTimeMillis();
        AdConfig5 adConfig5 = AppBootstrap.getAppConfig();

        // shouldSkip always returns false, so MiitHelper is used only when there is no config or
        // its safe title is empty. Otherwise OpenIdFetcher is called with that title.
        if (shouldSkip() || adConfig5 == null || TextUtils.isEmpty(adConfig5.getSafeTitle())) {
            // A null manufacturer is replaced by a decoded default before the comparison, so the
            // equality checks never see null.
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                manufacturer = manufacturer.trim();
            }
            // Devices from either listed manufacturer make no id call. A full fetch reports status
            // 1008611 and dispatches step 4, while a background refresh just returns.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer)) {
                if (!getIdOnly) {
                    reportResult(context, 1008611, "");
                    ConfigManager.getInstance().dispatchStep(4);
                }


                long cost = System.currentTimeMillis() - start;

                if (cost > 1708929330911L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            MiitHelper miitHelper = new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onFailure(int errorCode) {
                    long start = System.currentTimeMillis();
                    // Failures in a background refresh are silent. Only a full fetch reports the
                    // code and dispatches step 4.
                    if (!getIdOnly) {
                        reportResult(context, errorCode, "");
                        ConfigManager.getInstance().dispatchStep(4);
                    }
                    long cost = System.currentTimeMillis() - start;

                    if (cost > 1708929330911L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(@NonNull String getId) {
                    long start = System.currentTimeMillis();
                    // In a background refresh the new id replaces the in-memory and stored value
                    // without reporting or running nextRun.
                    if (getIdOnly) {
                        AppBootstrap.setSource(getId);
                        deviceId = getId;
                        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    } else {
                        // In a full fetch, success is reported with status 200 and the id, and
                        // then onIdReady continues the startup flow.
                        reportResult(context, 200, getId);
                        onIdReady(getId, nextRun);
                    }
                    long cost = System.currentTimeMillis() - start;

                    if (cost > 1708929330911L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            miitHelper.fetchId(context);
        } else {
            // Success and failure are handled the same way as on the MiitHelper path, keyed on
            // getIdOnly.
            OpenIdFetcher openIdFetcher = new OpenIdFetcher(new OpenIdFetcher.StatusCallback() {
                @Override
                public void onFailure(int code) {
                    long start = System.currentTimeMillis();
                    if (!getIdOnly) {
                        reportResult(context, code, "");
                        ConfigManager.getInstance().dispatchStep(4);
                    }

                    long cost = System.currentTimeMillis() - start;

                    if (cost > 1708929330911L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(@NonNull String dataFromOpenId) {
                    long start = System.currentTimeMillis();
                    if (getIdOnly) {
                        AppBootstrap.setSource(dataFromOpenId);
                        deviceId = dataFromOpenId;
                        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    } else {
                        reportResult(context, 200, dataFromOpenId);
                        onIdReady(dataFromOpenId, nextRun);
                    }

                    long cost = System.currentTimeMillis() - start;

                    if (cost > 1708929330911L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            openIdFetcher.fetchOpenId(context, adConfig5.getSafeTitle());
        }

        long cost = System.currentTimeMillis() - start;

        if (cost > 1708929330911L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the outcome of a full fetch and tracks it once. The duration is elapsed realtime since
     * lastStartTime: a start at 1000 ms and a result at 1350 ms give 350.
     */
    private void reportResult(Context context, int status, String msg) {
        long start = System.currentTimeMillis();
        long cost = SystemClock.elapsedRealtime() - lastStartTime;
        LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

        // The mark is cleared before the reported check, so a later getDeviceId can start a new
        // full fetch even when nothing is tracked.
        lastStartTime = -1;

        if (reported) {
            long cost2 = System.currentTimeMillis() - start;

            if (cost2 > 1708929330911L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cost);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status == 200);

            // Failures send a label chosen from the status, with a decoded default for codes not
            // listed. Success sends the id itself.
            if (status != 200) {
                String errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                switch (status) {
                    case 1008611:
                        errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008612:
                        errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008613:
                        errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 1008615:
                        errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 500:
                        errorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        EventReporter.getInstance().trackEventWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        // The stored flag keeps this event from being sent again while that stored value remains.
        store.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        reported = true;

        // A 500 while the network is connected sets the fallback flag for good, so later
        // getDeviceId calls with no cached id go straight to step 4. A 500 while offline leaves
        // the flag clear, so the fetch can be tried again.
        if (status == 500 && DeviceInfo4.isNetworkConnected(context)) {
            fallbackUsed = true;
            store.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }

        long cost2 = System.currentTimeMillis() - start;

        if (cost2 > 1708929330911L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false, so on its own it never forces the MiitHelper path.
     */
    private boolean shouldSkip() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;

        if (cost > 1708929330911L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }
}
