/*
 * Builds a JSON description of the device and app (model, OS version, app version, channel, time
 * zone, screen size, network state and identifiers from ComponentManager) and signs it with a
 * lowercase MD5 over the product code, an optional device id and the current timestamp.
 * buildDeviceInfo builds a fresh object on each call unless setCacheEnabled(true) was called; in
 * that case getCachedDeviceInfo refreshes one static object under the class lock and returns a
 * copy of it. The other helpers build request keys and tokens by joining a tag (from StringPrefs
 * or AppConstants) with a request id, a position, flags and the current time, or wrap a payload in
 * an envelope that carries status fields. The identifier lookups getOaid2 and getDeviceId return
 * an empty string unless a boolean setting is on, and in debug mode they prefer a value kept in
 * StorageSettings.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Static object shared by every cached call. It is built once, then on each call some entries
     * are removed and written again. Only getCachedDeviceInfo touches it.
     */
    private static JSONObject sDeviceInfo;
    /**
     * Converted device id, computed at most once. clearOaidCache resets it to empty, and the next
     * cached call with appendImei recomputes it.
     */
    private static String sOaid;
    /**
     * Chooses the cached path in buildDeviceInfo. It defaults to false, so caching is off until
     * setCacheEnabled(true) is called.
     */
    private static boolean isCache;

    private static StringBuilder sSignStr;

    /**
     * 获取设备信息
     */

    public static JSONObject getDeviceInfoJson(Context context) {
        // Delegates with appendOaid false and appendImei true. The raw device-id entry, which
        // needs both flags, is left out, while the converted id is included.
        return getDeviceInfo(context, false);
    }

    /**
     * Returns an empty string while the boolean setting is off. In release mode it reads the OAID
     * from the mdid component. In debug mode a non-empty value stored under a decoded key wins,
     * and the mdid component is the fallback.
     */
    public static String getOaid2(Context context) {
        String oaid = "";
        if (SettingsManager.getInstance().getBooleanSetting()) {
            boolean result = FeatureFlags.isDebug();
            if (!result) {
                oaid = ComponentManager.Companion.getInstance().getMdidComponent().getMdidInfo().getOaid();
            } else {
                String mdidOaid = "";
                // The default here is null, and TextUtils.isEmpty treats null as empty, so a
                // missing entry falls through to the mdid lookup.
                String cacheOaid = StorageSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(cacheOaid)) {
                    mdidOaid = cacheOaid;
                }
                if (TextUtils.isEmpty(mdidOaid)) {
                    mdidOaid = ComponentManager.Companion.getInstance().getMdidComponent().getMdidInfo().getOaid();
                }
                return mdidOaid;
            }
        }
        return oaid;
    }

    public static String buildRequestKey(int position, String reqId) {
        // The key joins the tag, reqId, decoded separators, the position and the current millis.
        // The millis make two keys for the same position and reqId differ once the clock advances.
        String oaid = getOaidOrDefault(FeatureFlags.isDebug());
        return oaid + reqId + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Mirrors getOaid2 but resolves DeviceInfo3.getComponentId. It is empty when the setting is
     * off, and in debug mode a non-empty stored override takes precedence.
     */
    public static String getDeviceId(Context context) {
        String deviceId = "";
        if (SettingsManager.getInstance().getBooleanSetting()) {
            boolean result = FeatureFlags.isDebug();
            if (!result) {
                deviceId = DeviceInfo3.getComponentId(context);
            } else {
                String componentId = "";
                String dId = StorageSettings.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(dId)) {
                    componentId = dId;
                }
                if (TextUtils.isEmpty(componentId)) {
                    componentId = DeviceInfo3.getComponentId(context);
                }
                return componentId;
            }
        }
        return deviceId;
    }

    /**
     * 获取加密的设备信息
     */
    public static JSONObject encryptDeviceInfo(Context context) {
        // Starts from getDeviceInfoJson, so on the cached path it works on a copy and does not
        // touch the shared cache. Any exception, including one from AESUtils.encrypt, is
        // swallowed, and the object comes back with whatever puts already succeeded.
        JSONObject deviceInfo = getDeviceInfoJson(context);
        try {
            if (deviceInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                deviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception ignored) {
        }
        return deviceInfo;
    }

    public static String buildSignedToken(int position, String reqId, boolean isChannelEnabled) {
        // Prefix comes from getOaidOrDefault, so with the flag off every token starts with
        // AppConstants.defaultPrefix.
        return buildTokenWithPrefix(position, reqId, getOaidOrDefault(isChannelEnabled), isChannelEnabled);
    }

    public static JSONObject wrapWithStatus(JSONObject requestBody, boolean enabled) {
        // The envelope holds a constant 0, a flag that is 1 when enabled is false and 0 when it is
        // true, and the body under a third decoded key.
        JSONObject requestObj = new JSONObject();
        try {
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !enabled ? 1 : 0);
            requestObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody);
            return requestObj;
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the caller gets the unwrapped body back, so the result may lack the
            // envelope fields.
            return requestBody;
        }
    }

    public static boolean isDefaultChannelA() {
        // Compares the tag, chosen by the debug flag, with a decoded constant. In release the tag
        // is always AppConstants.defaultPrefix.
        String tag = getOaidOrDefault(FeatureFlags.isDebug());
        return tag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String prefixWithTag(String payload, boolean isEnabled) {
        String tag = getOaidOrDefault(isEnabled);
        return tag + payload;
    }

    public static String getOaidOrDefault(boolean flag) {
        // When flag is true, a non-empty stored value is returned and an empty one falls back to a
        // decoded constant. When flag is false the stored value is never read.
        if (flag) {
            String oaid = StringPrefs.getInstance().getStoredValue();
            if (!oaid.isEmpty()) {
                return oaid;
            } else {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            return AppConstants.defaultPrefix;
        }
    }

    /**
     * 获取通用的对象
     * json
     */
    synchronized public static JSONObject getCachedDeviceInfo(Context context, boolean appendOaid,
                                                              boolean appendImei) {
        // Runs under the class lock because every call mutates the shared sDeviceInfo. The elapsed
        // time is taken from the monotonic elapsedRealtime clock.
        long startTime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                //缓存部分字段
                if (sDeviceInfo == null) {
                    // Holds values that are fixed for the process: model, versions, channel, SDK
                    // level, release, product code, time zone, device type, screen size,
                    // manufacturer and four entries set to -1. getDeviceCode is read only here, so
                    // later changes to the debug setting do not reach the cached object.
                    sDeviceInfo = new JSONObject();
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceCode());
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode
                            (context, context.getPackageName()));
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionName(context, context.getPackageName()));
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(context));
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.productCode);
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getTimeZoneId());
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getDeviceType());
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenSize(context));
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // Removed before the conditional put, so a device id written by an earlier call
                // with appendOaid true does not linger when a later call passes false.
                sDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (appendOaid && appendImei) {
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                }

                sDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (appendImei) {
                    String deviceId = getDeviceId(context);
                    // Converts only while sOaid is empty and a device id exists, then reuses the
                    // result. A later change of device id is not reflected until clearOaidCache
                    // runs.
                    if (TextUtils.isEmpty(sOaid) && !TextUtils.isEmpty(deviceId)) {
                        sOaid = ComponentManager.Companion.getInstance().getMdidComponent().convertDeviceId(deviceId);
                    }
                    // If storing the converted value fails, the raw device id is stored under the
                    // same decoded key instead.
                    try {
                        sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sOaid);
                    } catch (Exception e) {
                        sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
                    }
                }


                //为空时再取一次
                if (TextUtils.isEmpty(sDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    // Checked on every call, so an entry that is absent or empty is filled as soon
                    // as the device component can supply it. A non-empty value is kept and not
                    // re-queried.
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceComponent().getIdentifier());
                }
                if (TextUtils.isEmpty(sDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidFromProvider());
                }

                //refresh
                sDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Network type and connection state are removed and re-read on every call, so they
                // follow the current state and not the state when the cache was built.
                sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getNetworkType(context));
                sDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isNetworkConnected(context));

                // If the mdid info or its fields are null, these entries keep the values from an
                // earlier call, because they are neither removed nor overwritten.
                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getMdidComponent().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                    }
                }

                sDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // put replaces the previous scale, so the font scale is refreshed on every call.
                sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        FontScaleManager.getInstance().getScale(AppHelper.getApplication().getResources()));

                long timestamp = System.currentTimeMillis();

                sDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The same timestamp is used in the signature below, so a receiver can rebuild the
                // signed string from the object's fields.
                sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);

                // The signed string is a decoded prefix, the product code and a decoded piece,
                // then the device id when appendImei is set, then a decoded piece, the timestamp
                // and a final decoded piece. That string is hashed with MD5 and lowercased.
                StringBuilder signBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.productCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (appendImei) {
                    signBuilder.append(getDeviceId(context));
                }
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(timestamp)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String sign = Md5Util.md5(signBuilder.toString()).toLowerCase();
                sDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long endTime = SystemClock.elapsedRealtime();
        JSONObject result;
        try {
            // Serialising and reparsing produces an independent copy, so callers can change the
            // result without touching the shared cache. If reparsing fails, the shared object
            // itself is returned.
            result = new JSONObject(sDeviceInfo.toString());
        } catch (JSONException e) {
            return sDeviceInfo;
        }
        //耗时信息，未输出
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The cost is a difference of monotonic readings, so wall-clock changes during the build
        // do not affect it.
        String costMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);
        return result;
    }

    /**
     * 获取包装过的设备信息
     */
    public static JSONObject getWrappedDeviceInfo(Context context, boolean needIMEI) {
        // Nests the uncached-or-cached device info under one decoded key, with appendOaid false. A
        // JSONException leaves the outer object empty.
        JSONObject result = new JSONObject();
        try {
            JSONObject baseDeviceInfo = buildDeviceInfo(context, false, needIMEI);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), baseDeviceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取通用的对象
     * json
     */
    public static JSONObject getDeviceInfo(Context context, boolean appendOaid) {
        // Always passes appendImei true, so the converted id and the device-id part of the
        // signature are included. appendOaid adds the raw device id.
        return buildDeviceInfo(context, appendOaid, true);
    }

    public static String buildSignedTokenB(int position, String reqId, boolean isChannelEnabled) {
        // Same token layout as buildSignedToken, but the prefix comes from getBrandTag instead of
        // the stored value.
        return buildTokenWithPrefix(position, reqId, getBrandTag(isChannelEnabled), isChannelEnabled);
    }

    public static boolean isDefaultChannelB() {
        // Same comparison as isDefaultChannelA, against its own decoded constant.
        String tag = getOaidOrDefault(FeatureFlags.isDebug());
        return tag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static int getDeviceCode() {
        // Release builds use a fixed code from AppConstants. Debug builds read an integer from
        // SettingsManager.
        if (!FeatureFlags.isDebug()) {
            return AppConstants.defaultDeviceCode;
        } else {
            return SettingsManager.getInstance().getStoredInt();
        }
    }

    public static void clearOaidCache() {
        // Sets the value to empty rather than null. TextUtils.isEmpty treats both the same, so the
        // next cached call with appendImei converts again.
        sOaid = "";
    }

    public static String appendTimestamp(String payload) {
        // A null payload, or one that already contains the decoded marker, is returned unchanged.
        // Any other payload gets a decoded separator and the current millis appended.
        if (payload != null && !payload.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return payload + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
        } else {
            return payload;
        }
    }

    public static String buildTokenWithPrefix(int position, String reqId, String prefix, boolean isChannelEnabled) {
        String oaid = prefix;
        // Layout: prefix, reqId, two decoded pieces, position, a decoded piece, the disabled flag,
        // a decoded piece, a literal 0, a decoded piece and the millis. For example, position 2
        // with isChannelEnabled false puts 2 and later 1 in those slots.
        return oaid + reqId + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!isChannelEnabled ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildToken(String reqId, String sign, String oaid, boolean isChannelEnabled) {
        // Order is reqId, oaid, sign, the disabled flag (1 when isChannelEnabled is false), a
        // literal 0 and the current millis, each separated by decoded pieces.
        return reqId + oaid + sign + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!isChannelEnabled ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String getBrandTag(boolean isChannelEnabled) {
        // A non-empty stored value is tested against three decoded substrings in order, and the
        // first match picks the tag. A value with no match, an empty value or a disabled channel
        // all give AppConstants.defaultBrandTag.
        if (isChannelEnabled) {
            String oaid = StringPrefs.getInstance().getStoredValue();
            if (!oaid.isEmpty()) {
                if (oaid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (oaid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (oaid.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    return AppConstants.defaultBrandTag;
                }
            }
        }
        return AppConstants.defaultBrandTag;
    }

    public static JSONObject getFullDeviceInfo(Context context) {
        // Wrapped device info with the device id requested, so the signature includes it.
        return getWrappedDeviceInfo(context, true);
    }

    public static String getOaidFromProvider() {
        // Returns the device component's OAID as-is. Both build paths store it, but the cached
        // path uses it only when the entry is empty.
        return ComponentManager.Companion.getInstance().getDeviceComponent().getOaid();
    }

    public static void setCacheEnabled(boolean cacheEnabled) {
        // Turning caching off does not clear sDeviceInfo or sOaid, so turning it back on resumes
        // with the earlier cached entries.
        isCache = cacheEnabled;
    }

    public static boolean isDefaultChannelC() {
        String tag = getOaidOrDefault(FeatureFlags.isDebug());
        return tag.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getOaidOrFallback(boolean flag) {
        // A stored value equal to one decoded constant is first swapped for another. After that,
        // an empty value falls back to AppConstants.defaultPrefix, whereas getOaidOrDefault falls
        // back to a decoded constant.
        if (flag) {
            String storedValue = StringPrefs.getInstance().getStoredValue();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(storedValue)) {
                storedValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!storedValue.isEmpty()) {
                return storedValue;
            } else {
                return AppConstants.defaultPrefix;
            }
        } else {
            return AppConstants.defaultPrefix;
        }
    }

    public static String getEmptyTag(boolean flag) {
        // Ignores flag and always returns the same decoded constant.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static JSONObject buildDeviceInfo(Context context, boolean appendOaid, boolean appendImei) {
        // The uncached path writes no static state and builds a new object on each call. Unlike
        // the cached path, it always writes the device component's identifier and OAID, and it
        // appends one more decoded piece to the signed string.
        if (isCache) {
            return getCachedDeviceInfo(context, appendOaid, appendImei);
        }
        long startTime = SystemClock.elapsedRealtime();
        JSONObject result = new JSONObject();
        // With a null context nothing is added, and an empty object is returned.
        if (context != null) {
            try {
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceCode());
                if (appendOaid && appendImei) {
                    result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                }
                if (appendImei) {
                    // If conversion throws, the raw device id is stored instead. getDeviceId can
                    // run up to three times per build, and in debug mode each run reads
                    // StorageSettings.
                    try {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ComponentManager.Companion.getInstance().getMdidComponent().convertDeviceId(getDeviceId(context)));
                    } catch (Exception e) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId(context));
                    }
                }

                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode
                        (context, context.getPackageName()));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionName(context, context.getPackageName()));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtils.getChannel(context));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceComponent().getIdentifier());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConstants.productCode);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getTimeZoneId());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getDeviceType());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getScreenSize(context));

                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaidFromProvider());
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.getNetworkType(context));
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isNetworkConnected(context));

                MdidInfoBean mdidInfoBean = ComponentManager.Companion.getInstance().getMdidComponent().getMdidInfo();
                if (mdidInfoBean != null) {
                    if (mdidInfoBean.getOaid() != null) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfoBean.getCdid() != null) {
                        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfoBean.getCdid());
                    }
                }
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        FontScaleManager.getInstance().getScale(AppHelper.getApplication().getResources()));

                long timestamp = System.currentTimeMillis();
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);

                StringBuilder signBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConstants.productCode + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (appendImei) {
                    signBuilder.append(getDeviceId(context));
                }
                signBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(timestamp)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String sign = Md5Util.md5(signBuilder.toString()).toLowerCase();
                result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long endTime = SystemClock.elapsedRealtime();
        //耗时信息，未输出
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String costMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + (endTime - startTime);
        return result;
    }

    public static String buildSignedTokenC(int position, String reqId, boolean isChannelEnabled) {
        // Prefix comes from getEmptyTag, which is the same decoded constant whatever the flag.
        return buildTokenWithPrefix(position, reqId, getEmptyTag(isChannelEnabled), isChannelEnabled);
    }

    public static JsonObject wrapInfoBean(JsonObject infoBean, boolean needWrap) {
        // Same envelope as wrapWithStatus, built on the project's JsonObject type: a constant 0,
        // the flag (1 when needWrap is false) and the bean.
        JsonObject rootBean = new JsonObject();
        try {
            rootBean.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            rootBean.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), !needWrap ? 1 : 0);
            rootBean.store(StringDecoder.decode(new byte[]{}, new byte[]{}), infoBean);
            return rootBean;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, and then the unwrapped bean is returned.
        return infoBean;
    }

    public static String buildTokenWithDeviceId(String reqId, String sign, boolean isChannelEnabled) {
        // The tag is passed into buildToken's reqId slot and reqId into its oaid slot, so the
        // token starts with the tag, then reqId, then sign.
        String oaid = getOaidOrDefault(isChannelEnabled);
        return buildToken(oaid, reqId, sign, isChannelEnabled);
    }

}
