/*
 * Builds JSON payloads that describe the running app and device, and picks per-mode status
 * strings. buildDeviceInfo gathers identifiers, configuration values, build properties and the
 * user id into one flat object, encrypting the device id, IMEI and wifi value before storing them.
 * attachDeviceInfo puts that object inside a caller's request object and then wraps the result
 * once more. Configuration comes from the AppConfig2 instance held by ComponentRegistry, which is
 * fetched again on every call rather than cached, so changes to that component show up on the next
 * call. Each resolveStatus method maps the config's mode to one of four fixed strings, and every
 * method is static with no state kept between calls.
 */
package unnamed;

import com.android.encode.encode24.AESUtils;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoBuilder {
    public static final int CODE_NONE = 0;
    @Deprecated
    public static final int LEGACY_CODE = 0;

    /**
     * Adds the device info object to the caller's object under a fixed key, which changes the
     * argument itself, then returns a new outer object that holds it. If put throws a
     * JSONException, the trace is printed and the unchanged object is still wrapped. A null object
     * throws here, because only JSONException is caught.
     */
    public static JSONObject attachDeviceInfo(JSONObject object, Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // put replaces any value the caller already stored under this key.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject object2 = wrapObject(object);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object2;
    }

    /**
     * Wraps the array in a new object under one fixed key. Any exception is swallowed, so the
     * worst case is an empty object, never null.
     */
    public static JSONObject wrapArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Maps the configured mode to a fixed string. Modes 0, 2 and 3 each have their own branch, and
     * every other value, mode 1 included, falls to the last branch; for example mode 5 fails all
     * three tests and returns the else string. getMode is called again for each comparison, so the
     * value seen can differ between tests if the config changes meanwhile. The loadConfig result
     * is not null-checked, so a missing component throws NullPointerException at the first getMode
     * call.
     */
    public static String resolveStatusText() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = loadConfig();
        String status;
        if (config.getMode() == 0) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 2) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 3) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        }
    }

    /**
     * Returns null in three cases: a null input, a missing key, or a key whose value is not a JSON
     * object, since optJSONObject yields null instead of throwing for the last two.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject object) {
        long startTime = System.currentTimeMillis();
        JSONObject object2 = object == null ? null : object.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object2;
    }

    /**
     * Wraps the given object under a fixed key in a new object. If put throws, the original object
     * comes back unwrapped, so callers cannot assume the result always has the extra level.
     */
    public static JSONObject wrapObject(JSONObject object) {
        long startTime = System.currentTimeMillis();
        JSONObject object2 = new JSONObject();
        try {
            object2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
            // Reassigning only after a successful put is what makes the failure path return the
            // input instead of an empty wrapper.
            object = object2;
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Same mode-to-string scheme as resolveStatusText with its own four strings: 0, 2 and 3 are
     * matched explicitly, and 1 or any unknown mode shares the final branch.
     */
    public static String resolveStatusName() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = loadConfig();
        String status;
        if (config.getMode() == 0) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 2) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 3) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        }
    }

    /**
     * Another four-way lookup on the config mode. Mode 1 has no branch of its own, so it returns
     * the same string as unknown modes such as -1 or 4.
     */
    public static String resolveStatusKey() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = loadConfig();
        String status;
        if (config.getMode() == 0) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 2) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 3) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        }
    }

    /**
     * Picks one of four fixed strings by mode, testing 0, then 2, then 3, with everything else
     * falling through to the final branch.
     */
    public static String resolveStatusTag() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = loadConfig();
        String status;
        if (config.getMode() == 0) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 2) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 3) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        }
    }

    /**
     * Asks the registry on each call with no caching, so every status method sees whichever
     * AppConfig2 is registered at that moment.
     */
    private static AppConfig2 loadConfig() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = ComponentRegistry.getComponent(AppConfig2.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * The override wins when non-empty. TextUtils.isEmpty treats null and "" alike, so either one
     * falls back to DeviceInfo4.getUserAgent; for example an override of "" returns the user
     * agent. Unlike buildDeviceInfo, this ignores useFixedDeviceId and returns the raw value
     * without encryption or encoding.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        String deviceId = ComponentRegistry.getComponent(AppConfig2.class).getDeviceIdOverride();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo4.getUserAgent(context);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Four-branch mode lookup like the other resolveStatus methods. The config is read through
     * loadConfig, so a missing component throws here rather than returning a default.
     */
    public static String resolveStatusHint() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = loadConfig();
        String status;
        if (config.getMode() == 0) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 2) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 3) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        }
    }

    /**
     * Returns the summary string chosen by mode 0, 2, 3 or anything else, reading getMode up to
     * three times on the way.
     */
    public static String resolveStatusSummary() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = loadConfig();
        String status;
        if (config.getMode() == 0) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 2) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 3) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        }
    }

    /**
     * Last of the mode lookups: explicit branches for 0, 2 and 3, and a shared fallback for 1 and
     * all other values.
     */
    public static String resolveStatusDetail() {
        long startTime = System.currentTimeMillis();
        AppConfig2 config = loadConfig();
        String status;
        if (config.getMode() == 0) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 2) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else if (config.getMode() == 3) {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        } else {
            status = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929331089L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return status;
        }
    }

    /**
     * Joins the three parts with no separator, so callers must supply any slashes themselves; a
     * null part is appended as the text "null" by StringBuilder. It then appends one of two
     * suffixes, depending on whether a marker string already occurs, followed by a final string
     * and the current time in milliseconds.
     */
    public static String buildUrl(String str1, String str2, String str3) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(str1);
        stringBuilder.append(str2);
        stringBuilder.append(str3);
        // The search covers the joined text, so a marker that spans the boundary between two parts
        // still counts as found.
        if (stringBuilder.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The timestamp is read here, after the branch, so calls made in different milliseconds
        // return different strings even with the same inputs.
        String url = stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis()).toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * A null context yields an empty object. With a context, a missing AppConfig2 also ends with
     * an empty object, because the resulting exception is caught by the outer catch before any key
     * is written. A missing UserService only drops the user id key.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        AppConfig2 config = ComponentRegistry.getComponent(AppConfig2.class);
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        if (context != null) {
            try {
                String deviceId;
                // The fixed id takes precedence over both the override and the user agent
                // fallback, so both stored id entries are derived from that constant when it is
                // enabled.
                if (config.useFixedDeviceId()) {
                    deviceId = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    deviceId = config.getDeviceIdOverride();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo4.getUserAgent(context);
                    }
                }
                // A failure on a single optional field is logged and the remaining fields are still filled in
                try {
                    // Stores two forms of the same id: one encrypted with AESUtils and one passed
                    // through Convert.encode. An empty id stores "" in both. If encryption throws,
                    // neither entry is written, since both puts share this try.
                    String resultDeviceId = !TextUtils.isEmpty(deviceId) ? AESUtils.encrypt(deviceId) : "";
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultDeviceId);
                    deviceId = !TextUtils.isEmpty(deviceId) ? Convert.encode(deviceId) : "";
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The lookup, encryption and put share a try, so a failure here only drops the
                // IMEI key and filling continues. An empty or missing IMEI is stored as "" rather
                // than left out.
                try {
                    String imei = DeviceInfo4.getImei(context);
                    if (!TextUtils.isEmpty(imei)) {
                        imei = AESUtils.encrypt(imei);
                    } else {
                        imei = "";
                    }
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From here on every put sits directly in the outer try, so the first exception
                // ends filling with only the keys written so far. Keep this order in mind when
                // adding a field that can fail.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getProductId());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getChannel());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubChannel());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSdkVersionName());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
                // The version name is looked up for this app's own package, taken from the
                // context.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getVersionName(context, context.getPackageName()));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppId());
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppName());
                // Unlike the IMEI, this key is left out entirely when the value is empty, so a
                // receiver must treat its absence as empty. Encryption errors are caught here and
                // do not stop the later fields.
                try {
                    String wifiInfo = config.getWifiInfo();
                    if (!TextUtils.isEmpty(wifiInfo)) {
                        wifiInfo = AESUtils.encrypt(wifiInfo);
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), wifiInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String screenSize = config.getScreenSize();
                // An empty screen size is stored as ""; otherwise it is URL-encoded with the
                // charset name returned by StringDecoder. An unsupported charset raises
                // UnsupportedEncodingException, which the outer catch handles, so every key after
                // this one is then missing.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.isEmpty(screenSize) ? "" : URLEncoder.encode(screenSize, StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Brand, manufacturer, model and OS release come straight from android.os.Build
                // and are stored without encryption.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
                // Added only when non-empty. getExtraInfo is called twice, so the stored value is
                // the one from the second read.
                if (!TextUtils.isEmpty(config.getExtraInfo())) {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getExtraInfo());
                }
                // The user id is included only when a UserService is registered and it has a
                // current user; otherwise the key is absent rather than empty.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // Written last. With org.json, putting a null value removes the key instead of
                // storing null, so a null result leaves this key out.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCustomParams());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
