/*
 * Builds and posts two kinds of report through the inherited client. reportDeviceInfo puts device,
 * agent, optional location and app data into one JSON object, asks AnimationConfigLoader for keys,
 * and then waits for BlackBoxManager; sendReport adds the black box value and the gathered keys
 * and posts the request. After each device report, syncConfigVersion compares the install time
 * with the copy held in prefs, and only on a change does it save the new value and track an event.
 * reportEvent posts one message and tracks it as an event. Each request URL comes from encrypt,
 * which combines a status hint, getSecretKey and a path.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdReportManager extends ApiClient3 {

    /**
     * Opened on the application context; it is declared before lastConfigVersion because that
     * field's initializer reads from it.
     */
    private PrefsStore prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * In-memory copy of the stored value, so syncConfigVersion can skip the write and the event
     * when nothing changed.
     */
    private long lastConfigVersion = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

    public AdReportManager(Context context) {
        super(context);
    }

    /**
     * Adds to params in place, then posts it with both listeners; installTime is only passed on to
     * syncConfigVersion.
     */
    private void sendReport(JSONObject params, Set keys, String url, Result3.SuccessListener successListener, Result3.ErrorListener errorListener, long installTime, String blackBox) {
        long l = System.currentTimeMillis();

        try {
            // The black box field is added only when the value is non-null and non-empty;
            // otherwise the request goes out without it.
            if (!TextUtils.isEmpty(blackBox)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), blackBox);
            }

            JSONArray keyArray = new JSONArray();
            Iterator iterator = keys.iterator();
            int i = 0;

            while (iterator.hasNext()) {
                // Indices run 0, 1, 2 and so on, so this appends; the order is the set's iteration
                // order, which a HashSet does not fix. A non-String element throws
                // ClassCastException, and the catch then sends params without the key array.
                keyArray.put(i, (String) iterator.next());
                ++i;
            }

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), keyArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The full parameter dump is logged only in debug mode.
        if (AppBootstrap.isDebugMode()) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
        }

        ((ApiRequest4) ApiRequest4.newBuilder(this.context).setUrl(url).setParams(params).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build()).execute();
        // Runs right after execute is called and does not go through either listener, so the
        // stored value is updated whatever the request's outcome.
        this.syncConfigVersion(installTime);
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        // The elapsed milliseconds are compared with a fixed threshold, and something is printed
        // only when that threshold is exceeded; the methods below repeat this check.
        if (lxx > 1708929330936L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The caller passes the first-install time. Example: if 1000 is stored and 1000 comes in,
     * nothing happens; if 2000 comes in, the field and prefs become 2000 and one event is tracked.
     */
    private void syncConfigVersion(long version) {
        long l = System.currentTimeMillis();
        if (version != this.lastConfigVersion) {
            // The field and prefs are set before the event is built, so a JSONException below
            // loses that event for good, because the next call sees an equal value and returns
            // early.
            this.lastConfigVersion = version;
            this.prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            JSONObject eventParams = new JSONObject();

            try {
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceToken());
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateFormatUtils.format(this.lastConfigVersion, null));
                EventReporter.getInstance().trackEventWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), eventParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330936L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns whatever DeviceInfoBuilder.buildUrl makes of the status hint, the secret key and the
     * path; nothing in this method transforms the path itself.
     */
    @Override
    public String encrypt(String path) {
        long l = System.currentTimeMillis();
        String result = DeviceInfoBuilder.buildUrl(DeviceInfoBuilder.resolveStatusHint(), this.getSecretKey(), path);
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330936L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // Collects device data, then sends it once the black box value is available.
    public void reportDeviceInfo(Result3.SuccessListener<JSONObject> successListener, Result3.ErrorListener errorListener) {
        long l = System.currentTimeMillis();
        // The URL is built before the try block, so a failure while building params does not stop
        // it from being computed.
        String str = this.encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            JSONObject params = new JSONObject();
            // The value goes into params and is also carried to sendReport for syncConfigVersion.
            long installTime = DeviceInfo4.getFirstInstallTime(this.context);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);
            String webUserAgent = DeviceInfo4.getCachedWebUserAgent();
            String httpAgent = DeviceInfo4.getCachedHttpAgent();
            if (!TextUtils.isEmpty(webUserAgent)) {
                // The one-argument URLEncoder.encode uses the platform default charset.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(webUserAgent));
            }

            if (!TextUtils.isEmpty(httpAgent)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(httpAgent));
            }

            // Location is added only when the app config enables it and a non-null array comes
            // back; the first two elements are stored under separate keys.
            if (AppBootstrap.getAppConfig().isLocationEnabled()) {
                double[] location = DeviceInfo4.getLocationCoordinates(this.context);
                if (location != null) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isDeveloperModeEnabled(this.context));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isAdbEnabled(this.context));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfo.current());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isSuspiciousBuild());
            String currentName = AnimationConfigLoader.getInstance().getCurrentName();
            if (!TextUtils.isEmpty(currentName)) {
                // A non-empty current name is wrapped in a one-element array.
                JSONArray nameArray = new JSONArray();
                nameArray.put(currentName);
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nameArray);
            }

            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Shared by both callbacks: the config callback fills it, and the black box callback
            // reads it. Whatever has been added when the black box arrives is what gets sent.
            Set keys = new HashSet<>();

            // The callback ignores configData and copies the loader's current valid keys.
            AnimationConfigLoader.getInstance().requestConfig(this.context, (configData) -> {
                long lStart = System.currentTimeMillis();
                keys.addAll(AnimationConfigLoader.getInstance().getValidKeys());
                long lEnd = System.currentTimeMillis();
                long duration = lEnd - lStart;
                if (duration > 1708929330936L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });

            // No report is sent unless this callback runs. If it never fires, neither listener is
            // called.
            BlackBoxManager.requestBlackBox((blackBox) -> {
                this.sendReport(params, keys, str, successListener, errorListener, installTime, blackBox);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330936L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public String getSecretKey() {
        long l = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330936L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return key;
    }

    /**
     * Posts a flag set to true plus the message, with no listeners attached, then tracks the same
     * message along with the device token.
     */
    public void reportEvent(String message) {
        long l = System.currentTimeMillis();
        String str = this.encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            // Unlike the dump in sendReport, this log is not gated on debug mode.
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            ApiRequest4.newBuilder(context)
                    .setUrl(str).setParams(params).setMethod(1).build().execute();

            JSONObject eventParams = new JSONObject();
            // A failure here affects only event tracking, since the request has already been
            // started. A failure building the request skips to the outer catch, so the event is
            // not tracked.
            try {
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceToken());
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
                EventReporter.getInstance().trackEventWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), eventParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        long lx = System.currentTimeMillis();
        long lxx = lx - l;
        if (lxx > 1708929330936L) {
            System.out.println(lxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
