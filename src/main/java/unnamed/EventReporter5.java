/*
 * Turns ad-position strategies, API responses and loose values into JSON events and sends them
 * through one shared instance. A strategy-based report typically builds a JSONObject with
 * fillEventDetails, which starts with fillDeviceInfo, then adds its own fields and merges the
 * strategy payload last with attachExtras. It then hands the object and an event name to sendEntry
 * or saveEntry. Both wrap the event in buildEventPayload, which starts from the device map
 * collected once in the constructor, and pass the result to EventReporter2. A static table of
 * error codes decides which failures from some platforms get reported. The methods also time
 * themselves and print the elapsed milliseconds when they pass a fixed limit.
 */
package unnamed;
import android.text.TextUtils;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.util.Collections;
import com.blankj.utilcode.util.JsonUtils;
import com.talratra.guang.base.beans.UserInfo;
import java.sql.Timestamp;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 事件上报
 * 行为埋点上报处理类
 * Builds JSON event payloads and hands them to the reporter.
 */
public class EventReporter5 {
    /**
     * 固定参数（初始化的时候设置的）
     */
    private final Map<String, Object> baseParams;
    /**
     * Static table from status code to accepted message text, read only by isErrorCodeMatch. A
     * value can hold one message or several messages joined by a separator. An empty value accepts
     * any message for that code. The table is filled once in the static block below and is never
     * changed afterwards.
     */
    private static final Map<Integer, String> errorCodeMap = new HashMap<>();
    /**
     * Log tag for the debug dumps in reportEvent and buildEventPayload. It is public, static and
     * not final, so any code can replace it, and later log lines then use the new value.
     */
    public static String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        // Each entry pairs a status code with the message text that counts as a match.
        // isErrorCodeMatch uses exact equality when the value holds no separator, and otherwise
        // splits the value on the separator and checks each piece.
        errorCodeMap.put(310001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(40021, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(40006, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(40004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(40003, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(20001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(6000, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(5004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 200 is stored with an empty message, so isErrorCodeMatch returns true for code 200
        // whatever message comes with it. For example, reportEvent(strategy, 200, "anything")
        // passes the filter.
        errorCodeMap.put(200, "");
    }

    /**
     * Private, so the only instance is the one InstanceHolder creates. Device data is collected
     * here once and kept in baseParams, so every later payload reuses the same map instead of
     * querying the system again.
     */
    private EventReporter5() {
        this.baseParams = collectDeviceInfo();
    }
    /**
     * Sends the shared fields only: the strategy and session data from fillEventDetails, then the
     * strategy payload. No try block is needed because fillEventDetails and attachExtras catch
     * JSONException themselves and throw nothing checked.
     */
    public static void reportBasic(AdPositionStrategy event) {
        long start = System.currentTimeMillis();
        // A null strategy produces no event. Only the timing check runs before returning, and the
        // same guard pattern repeats in most report methods below.
        if (event == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330869L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject params = new JSONObject();
        // Must run before the method-specific puts. fillEventDetails calls fillDeviceInfo first
        // and then adds the strategy fields, so a later put with the same key replaces its value.
        fillEventDetails(event, params);
        // Called last, so whatever DeviceInfoReporter.copyJson does with keys that already exist
        // applies to every field written above.
        attachExtras(params, event);

        // 上报
        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330869L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same base as reportBasic, plus bitrate, location, baseline, filled, an optional path,
     * elapsed time and the enabled flag. A JSONException here is printed, and the event is then
     * not sent because sendEntry sits inside the same try block.
     */
    public static void reportDetailed(AdPositionStrategy event) {
        long start = System.currentTimeMillis();
        if (event == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330869L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject params = new JSONObject();
        try {
            fillEventDetails(event, params);
            // 基础信息
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getBitrate());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getLocation());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getBaseline());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getFilled());

            // 处理 path
            if (event.getPath2() != null) {
                // The path key appears only when getPath2 returns a non-null value, so consumers
                // must allow it to be missing.
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getPath2());
            }
            
            // 耗时
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getElapsedMillis());

            // 是否启用
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.isEnabled());

            // The extras merge runs after every field, including the optional path, so payload
            // entries get the last word on shared keys.
            attachExtras(params, event);

            // 上报
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            // A failed put stops the remaining puts and the send. The payload built so far is
            // dropped, and only the stack trace is printed.
            e.printStackTrace();
        }
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330869L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the richest strategy event: common fields, the status code and message, strategy
     * metrics, optional API-response hints and device debug flags, then optional fields including
     * the level. The event name depends on whether statusCode is 200. apiResp may be null; event
     * may not.
     */
    public static void reportWithStatus(AdPositionStrategy event, ApiResponse apiResp, int statusCode, String message) {
        long start = System.currentTimeMillis();
        if (event == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330869L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject params = new JSONObject();
        try {
            fillEventDetails(event, params);
            // 添加错误码和错误信息
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            
            // TextUtils.isEmpty treats both null and "" as empty, so the label key is skipped in
            // both cases.
            if (!TextUtils.isEmpty(event.getStgLabel())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getStgLabel());
            }
            
            // 添加基础信息
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getExtraInfo());
            // Extra info and priority are written even when they are null. A null value leaves the
            // key out, because org.json's put removes the key on null.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getPriority3());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getBaseline());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getFilled());
            
            if (event.getPath2() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getPath2());
            }
            
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getRemainingCapacity());
            // -1.0 serves as the "no score" value. Any other value, including 0.0, is written. For
            // example, a score of 0.0 is sent, while -1.0 leaves the key absent.
            if (event.getScore3() != -1.0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getScore3());
            }
            
            // 剩余时间
            long remainingTime = event.getRemainingTime();
            // Only positive remaining times are written. A value of 0 or less, such as -1, leaves
            // the key out.
            if (remainingTime > 0L) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingTime);
            }
            
            // 是否激活
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.isActive3());
            
            // 添加标题
            if (!TextUtils.isEmpty(event.getTitle4())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getTitle4());
            }
            
            // 添加 API 响应中的 hint 和 valid
            if (apiResp != null) {
                // The hint and valid keys come from the API response and are added only when
                // apiResp is non-null and each value is set. A null apiResp just skips both.
                if (!TextUtils.isEmpty(apiResp.getHint())) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResp.getHint());
                }
                // getValid returns an object type here, so the null check decides whether the key
                // is sent. A false value is still sent.
                if (apiResp.getValid() != null) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResp.getValid());
                }
            }
            
            // 添加 crowdCount 和 count
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getCrowdCount());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getCount3());
            
            // 添加特殊标记
            if (event.getFlagged() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getFlagged());
            }
            
            // getEnabled is a nullable object, unlike isEnabled used in reportDetailed, so the key
            // is present only when it has been set.
            if (event.getEnabled() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getEnabled());
            }
            
            // 设备调试状态与版本信息
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isAdbEnabled(AppBootstrap.getApplication()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isDeveloperModeEnabled(AppBootstrap.getApplication()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfo.getVersionName());
            // Score is optional and boxed, so a null score leaves the key out, while any real
            // number is sent.
            if (event.getScore() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getScore());
            }
            
            // 添加扩展信息
            attachExtras(params, event);
            
            // 填充可选字段
            fillOptionalFields(params, event, true);

            // 根据状态码决定事件名称
            if (statusCode == 200) {
                // With status 200, the event goes under one name. Inside sendEntry, two event
                // names also trigger the ServiceHolder callback, so the chosen name also decides
                // whether that callback fires.
                getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } else {
                // Any status other than 200, including a negative one, uses the second event name.
                getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330869L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报简化版本
     */
    public static void reportSimple(AdPositionStrategy event) {
        // Like reportDetailed, but it sends a second elapsed value (getElapsedMillis2) and the
        // optional flagged value, and omits the path and the enabled flag.
        long start = System.currentTimeMillis();
        if (event == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330869L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        JSONObject params = new JSONObject();

        try {
            // 填充事件基本信息
            fillEventDetails(event, params);


            // 基础信息
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getBitrate());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getLocation());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getBaseline());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getFilled());
            // Uses getElapsedMillis2 rather than getElapsedMillis, so this event carries a
            // different timing value from reportDetailed and reportMinimal.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getElapsedMillis2());

            // The flagged value is written only when it is non-null, so its key's presence shows
            // whether it was set.
            if (event.getFlagged() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getFlagged());
            }

            // 添加扩展信息
            attachExtras(params, event);

            // 上报
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330869L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Lazily initialised shared instance
    public static class InstanceHolder {
        /**
         * The Java class-initialisation rules make this lazy and thread-safe. The reporter, and
         * with it collectDeviceInfo, runs the first time getInstance touches InstanceHolder, not
         * when EventReporter5 itself loads.
         */
        private static final EventReporter5 instance = new EventReporter5();

        private InstanceHolder() {}

        /**
         * Returns the single reporter. The first call triggers the device scan in the constructor,
         * so it may be slower than later calls.
         */
        public static EventReporter5 getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            EventReporter5 reporter = instance;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708929330868L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reporter;
        }
    }

    /**
     * Adds the number and text of valueHolder to the common fields, along with baseline, filled
     * and the second elapsed value. Only strategy is null-checked, so callers must pass a non-null
     * valueHolder.
     */
    public static void reportSummary(AdPositionStrategy strategy, ValueHolder valueHolder) {
        long currentTimeMillis = System.currentTimeMillis();

        if (strategy == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708929330869L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject json = new JSONObject();
        try {
            fillEventDetails(strategy, json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    valueHolder.getNumber());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    valueHolder.getText());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getBaseline());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getFilled());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getElapsedMillis2());
            attachExtras(json, strategy);
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330869L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies identification fields from an API response into json. It declares JSONException
     * instead of catching it, so a failed put aborts the caller's whole event. A null response is
     * not handled.
     */
    private static void fillBasicInfo(ApiResponse response, JSONObject json) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();

        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                response.getPositionId());
        // The same hint is written under two different keys. Downstream readers may use either
        // name and get the same value.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                response.getHint());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                response.getHint());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                response.getPositionName());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                response.getPositionType());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                response.getPositionTypeName());

        // Picks which position identifies the event. With an empty virtual position id, the real
        // id and name fill both pairs of keys. Otherwise the virtual id and name take the second
        // pair. For example, a virtual id of "" sends the real id twice.
        if (TextUtils.isEmpty(response.getVirtualPositionId())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response.getPositionId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response.getPositionName());
        } else {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response.getVirtualPositionId());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response.getVirtualPositionName());
        }

        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getStrategyId());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getStrategyName());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getCrowdId());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getPriority());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getWeight());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getScore());

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330869L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports baseline, filled and filled-since-baseline together with the caller's count. Count
     * is written as given, with no range check, so 0 and negative values are sent unchanged.
     */
    public static void reportWithCount(AdPositionStrategy strategy, int count) {
        long currentTimeMillis = System.currentTimeMillis();

        if (strategy == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708929330869L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillEventDetails(strategy, json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getBaseline());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getFilled());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getFilledSinceBaseline());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            attachExtras(json, strategy);
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330869L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A four-argument overload of reportDetailed for page display. The page and render component
     * are added only when non-empty. It also sends the strategy metrics that reportWithStatus
     * uses, but not the status, the API-response fields or the device flags.
     */
    public static void reportDetailed(AdPositionStrategy strategy, String page, int count, String renderComponent) {
        long currentTimeMillis = System.currentTimeMillis();

        if (strategy == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708929330869L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject json = new JSONObject();
        try {
            fillEventDetails(strategy, json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    count);
            // An empty or null render component leaves its key out, rather than sending an empty
            // string.
            if (!TextUtils.isEmpty(renderComponent)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        renderComponent);
            }
            if (!TextUtils.isEmpty(page)) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), page);
            }
            if (!TextUtils.isEmpty(strategy.getStgLabel())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        strategy.getStgLabel());
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getExtraInfo());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getPriority3());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getBaseline());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilled());
            if (strategy.getPath2() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getPath2());
            }
            // Same -1 marker as in reportWithStatus: a score of -1 is treated as "not set" and is
            // left out.
            if (strategy.getScore3() != -1D) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getScore3());
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getCrowdCount());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getCount3());
            attachExtras(json, strategy);
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330869L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same fields as reportDetailed, plus getFlagged2 when it is set. The flagged key differs from
     * reportSimple, which reads getFlagged.
     */
    public static void reportMinimal(AdPositionStrategy strategy) {
        long currentTimeMillis = System.currentTimeMillis();

        if (strategy == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1708929330869L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject json = new JSONObject();
        try {
            fillEventDetails(strategy, json);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getBitrate());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getLocation());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getBaseline());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getFilled());
            if (strategy.getPath2() != null) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getPath2());
            }
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getElapsedMillis());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.isEnabled());
            // Reads getFlagged2, not the getFlagged used by reportSimple, so the two events can
            // carry different flags under their decoded keys.
            if(strategy.getFlagged2() != null){
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFlagged2());
            }
            attachExtras(json, strategy);
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330869L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the constant device and app fields used as the base of every payload: OS release,
     * brand, model, app version, screen size by orientation, device token and fixed values. Each
     * failure has a fallback, so the constructor never throws from here. The result is read-only.
     */
    private Map<String, Object> collectDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        String systemName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String release = android.os.Build.VERSION.RELEASE;
        // Build.VERSION.RELEASE is null-checked, and a fixed decoded fallback replaces a missing
        // release. The same value goes under two keys.
        map.put(systemName, !(release != null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), !(release != null) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : release);
        // Brand from DeviceInfoReporter goes under two keys, while the raw Build.BRAND goes under
        // a third, so the two sources can differ in the payload.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoReporter.getBrand());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoReporter.getBrand());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        String model = Build.MODEL;
        // A null or empty model gets fallback values under both keys. Otherwise the model is
        // trimmed, so " Pixel " would be sent as "Pixel".
        if (TextUtils.isEmpty(model)) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), model.trim());
        }

        try {
            // getPackageInfo can throw NameNotFoundException. The catch below ignores it, so on
            // failure the version name and code keys are simply missing from the base map.
            PackageInfo packageInfo = AppBootstrap.getApplication().getPackageManager().getPackageInfo(AppBootstrap.getApplication().getPackageName(), 0);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception ignored) {
        }

        // Start with the DisplayMetrics size. It is the fallback if the display lookup below
        // fails, and it can be smaller than the full screen because it can exclude system bars.
        DisplayMetrics displayMetrics = AppBootstrap.getApplication().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        try {
            // The window service name is decoded at runtime and the result is cast to
            // WindowManager. A wrong name or a null service throws, and the catch block then uses
            // the DisplayMetrics size.
            Display display = ((WindowManager) AppBootstrap.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
            int rotation = display.getRotation();
            // On API 17 and above, use the real display size
            if (Build.VERSION.SDK_INT >= 17) {
                // Display.getRealSize exists from API 17. On older versions, width and height keep
                // the DisplayMetrics values.
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }

            // The rotation is passed along with both sides, so DeviceInfoReporter can pick which
            // side counts as each dimension. Each helper's result is stored under two different
            // keys.
            map.put(StringDecoder.decode(new byte[]{0x15, 0x44, 0x5A, 0x4B, 0x55, 0x53, 0x57, 0x6C, 0x43, 0x5F, 0x55, 0x43, 0x51}, new byte[]{}), DeviceInfoReporter.selectOtherValue(rotation, width, height));
            map.put(StringDecoder.decode(new byte[]{0x15, 0x44, 0x5A, 0x4B, 0x55, 0x53, 0x57, 0x6C, 0x5C, 0x53, 0x58, 0x50, 0x51, 0x4D}, new byte[]{}), DeviceInfoReporter.selectValue(rotation, width, height));
            map.put(StringDecoder.decode(new byte[]{0x49, 0x5A, 0x66, 0x4A, 0x53, 0x44, 0x5C, 0x56, 0x5A, 0x69, 0x46, 0x5E, 0x5D, 0x4D, 0x58}, new byte[]{}), DeviceInfoReporter.selectOtherValue(rotation, width, height));
            map.put(StringDecoder.decode(new byte[]{0x49, 0x5A, 0x66, 0x4A, 0x53, 0x44, 0x5C, 0x56, 0x5A, 0x69, 0x59, 0x52, 0x50, 0x5E, 0x58, 0x42}, new byte[]{}), DeviceInfoReporter.selectValue(rotation, width, height));
        } catch (Exception readScreenSizeException) {
            // Reached when any step of the display lookup throws. width and height hold whatever
            // was read last, which is the real size if getRealSize already ran, and they are
            // stored without orientation handling.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }

        // Device token from AppBootstrap, read once. A token that changes later is not reflected,
        // because baseParams is never rebuilt.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getDeviceToken());
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 30014);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Wrapped read-only because buildEventPayload copies from this map for every event. The
        // copy in the JSONObject constructor leaves this base untouched.
        Map unmodifiableMap = Collections.unmodifiableMap(map);
        long endTime = System.currentTimeMillis();

        // Elapsed-time logging
        if (endTime - startTime > 1708929330870L) {
            System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unmodifiableMap;
    }

    /**
     * Reports bitrate, location, baseline, filled and getElapsedTime on top of the common fields.
     * A null adConfig sends nothing.
     */
    public static void reportEvent(AdPositionStrategy adConfig) {
        long startTime = System.currentTimeMillis();
        if (adConfig == null) {
            long endTime = System.currentTimeMillis();

            if (endTime - startTime > 1708929330869L) {
                System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventObj = new JSONObject();
        try {
            fillEventDetails(adConfig, eventObj);

            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getBitrate());

            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getLocation());

            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getBaseline());

            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getFilled());

            // Uses getElapsedTime, a third timing getter that differs from the ones in
            // reportDetailed and reportSimple.
            eventObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adConfig.getElapsedTime());

            attachExtras(eventObj, adConfig);

            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), eventObj);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1708929330869L) {
            System.out.println("" + (endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 上报事件相关数据，只有在有效的情况下才进行上报；否则只记录日志
     *
     * @param strategy 策略信息
     * @param errorCode            错误码
     * @param errorMsg             错误信息
     */
    public static void reportEvent(AdPositionStrategy strategy, int errorCode, String errorMsg) {
        // Three outcomes. An inactive strategy is only logged in debug mode. For two platforms, an
        // error that misses the code table is only logged. Everything else is sent with the full
        // metrics and optional fields. Matching uses the code and errorMsg together.
        long currentTimeMillis = System.currentTimeMillis();
        if (strategy == null) {
            long consumedTime = System.currentTimeMillis() - currentTimeMillis;
            if (consumedTime > 1708929330869L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An inactive strategy is never sent. The debug branch below only builds a JSON dump for
        // the local log.
        if (!strategy.isActive()) {
            // Outside debug mode the inactive case does nothing but time itself, so no payload is
            // built.
            if (AppBootstrap.isDebugMode()) {
                try {
                    JSONObject map = new JSONObject();
                    fillEventDetails(strategy, map);
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getBaseline());
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilled());
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilledSinceBaseline());
                    // Remaining millis and remaining duration are included only when positive,
                    // matching the rule in the sending path further down.
                    if (strategy.getRemainingMillis() > 0) {
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getRemainingMillis());
                    }
                    if (strategy.getRemainingDuration() > 0) {
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getRemainingDuration());
                    }

                    // The debug dump nests the event map under one key next to a label key. The
                    // result is pretty-printed with JsonUtils.formatJson before logging.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
                    LogHelper.logDebug(DEFAULT_TAG, JsonUtils.formatJson(jsonObject.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            long consumedTime = System.currentTimeMillis() - currentTimeMillis;
            if (consumedTime > 1708929330869L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Filtering applies only to the two platforms compared here. getPlatform must be non-null,
        // because equals is called on it directly. Other platforms go straight to sending.
        if (strategy.getPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || strategy.getPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // When address2 equals the decoded value, only a local info line is logged. Control
            // then falls through to the send path below, skipping the error-code filter.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(strategy.getAddress2())) {
                LogHelper.logInfoLocal(DEFAULT_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (!isErrorCodeMatch(errorCode, errorMsg)) {
                if (AppBootstrap.isDebugMode()) {
                    try {
                        JSONObject map = new JSONObject();
                        fillEventDetails(strategy, map);
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getBaseline());
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilled());
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilledSinceBaseline());
                        if (strategy.getRemainingMillis() > 0) {
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getRemainingMillis());
                        }
                        if (strategy.getRemainingDuration() > 0) {
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getRemainingDuration());
                        }

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), map);
                        LogHelper.logDebug(DEFAULT_TAG, JsonUtils.formatJson(jsonObject.toString()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                long consumedTime = System.currentTimeMillis() - currentTimeMillis;
                if (consumedTime > 1708929330869L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // This return is what drops unmatched errors. Without it, every error for these
                // platforms would be reported.
                return;
            }
        }

        // The send path. It is reached by active strategies on other platforms, by matched errors,
        // and by the address2 case above.
        JSONObject eventParams = new JSONObject();
        try {
            fillEventDetails(strategy, eventParams);
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getBaseline());
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilled());
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilledSinceBaseline());
            if (strategy.getRemainingMillis() > 0) {
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getRemainingMillis());
            }
            if (strategy.getRemainingDuration() > 0) {
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getRemainingDuration());
            }
            // Score and display name are optional: a null score or an empty name leaves its key
            // out.
            if (strategy.getScore() != null) {
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getScore());
            }
            if (!TextUtils.isEmpty(strategy.getStgDisplayName())) {
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getStgDisplayName());
            }
            // false skips the level field, unlike reportWithStatus, which passes true. Optional
            // fields go in before the extras merge, so extras come last.
            fillOptionalFields(eventParams, strategy, false);
            attachExtras(eventParams, strategy);
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), eventParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long consumedTime = System.currentTimeMillis() - currentTimeMillis;
        if (consumedTime > 1708929330869L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 直接上报事件相关数据
     *
     * @param strategy 策略信息
     */
    public static void sendEventQuick(AdPositionStrategy strategy) {
        // Sends only the common fields and extras under its own event name, with no extra metrics
        // and no try block, since neither helper throws a checked exception.
        long currentTimeMillis = System.currentTimeMillis();
        if (strategy == null) {
            long consumedTime = System.currentTimeMillis() - currentTimeMillis;
            if (consumedTime > 1708929330869L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventParams = new JSONObject();
        fillEventDetails(strategy, eventParams);
        attachExtras(eventParams, strategy);
        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), eventParams);

        long consumedTime = System.currentTimeMillis() - currentTimeMillis;
        if (consumedTime > 1708929330869L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordEventTiming(AdPositionStrategy strategy) {
        long currentTimeMillis = System.currentTimeMillis();
        long consumedTime = System.currentTimeMillis() - currentTimeMillis;
        if (consumedTime > 1708929330869L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 封装事件上报信息
     *
     * @param eventKey  事件ID
     * @param eventData 事件数据结构
     */
    private JSONObject buildEventPayload(String eventKey, JSONObject eventData) throws JSONException {
        // Wraps one event in the full upload payload. It copies the base device map, then adds the
        // network label, the user's city and the time. The event's own fields are merged in after
        // these, then three trailing fields follow. In debug mode it logs either the raw event or
        // the full payload.
        long currentTimeMillis = System.currentTimeMillis();
        // The JSONObject constructor copies the map entries, so the puts below change only this
        // event's object and never the shared baseParams.
        JSONObject eventjson = new JSONObject(baseParams);
        String networkLabel = NetworkLabelHelper.getNetworkLabel(AppBootstrap.getApplication());
        eventjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkLabel);
        // 获取用户信息
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        // The user service is used without a null check here, unlike fillDeviceInfo. A missing
        // component would fail this call and, with it, the whole send.
        UserInfo userInfo = userService.getUserInfo();
        // With no logged-in user info, the city is null, and org.json then leaves the key out
        // instead of writing null.
        String city = userInfo != null ? userInfo.getCurrentCity() : null;
        eventjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
        // java.sql.Timestamp.toString gives local time as yyyy-mm-dd hh:mm:ss.fffffffff, for
        // example "2020-01-02 03:04:05.123".
        eventjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());


        // Event fields are merged after the base fields, so how copyJson handles duplicate keys
        // decides whether event values win.
        DeviceInfoReporter.copyJson(eventData, eventjson);
        // A boolean is derived by comparing the network label with one decoded label. The label is
        // then written again under a second key, after the merge, so event data cannot replace
        // these values.
        eventjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkLabel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        eventjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkLabel);
        eventjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        if (AppBootstrap.isDebugMode()) {
            JSONObject jsonObject = new JSONObject();
            // Events whose key starts with the decoded prefix log only the caller's data. All
            // others log the full enriched payload.
            if (eventKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                jsonObject.put(eventKey, eventData);
            } else {
                jsonObject.put(eventKey, eventjson);
            }
            LogHelper.logDebug(DEFAULT_TAG, JsonUtils.formatJson(jsonObject.toString()));
        }

        long consumedTime = System.currentTimeMillis() - currentTimeMillis;
        if (consumedTime > 1708929330869L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eventjson;
    }

    /**
     * 判断错误码及错误信息是否在配置的错误码表中
     */
    private static boolean isErrorCodeMatch(int errorCode, String errorMsg) {
        // Returns true when errorCode is in the table and errorMsg fits its entry. An empty entry
        // fits any message, a single-message entry needs exact equality, and a multi-message entry
        // needs equality with one piece. Unknown codes return false.
        long currentTimeMillis = System.currentTimeMillis();
        Map<Integer, String> map = errorCodeMap;
        // Absent codes fall to the final false. For example, a code that is not in the table is
        // never a match, whatever the message.
        if (map.containsKey(errorCode)) {
            String value = map.get(errorCode);
            // An empty stored message means any message, including null, is accepted for this
            // code.
            if (TextUtils.isEmpty(value)) {
                long consumedTime = System.currentTimeMillis() - currentTimeMillis;
                if (consumedTime > 1708929330869L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (value != null) {
                // Without the separator, the entry is a single message compared exactly and
                // case-sensitively, so a null errorMsg never matches.
                if (!value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    boolean equals = value.equals(errorMsg);
                    long consumedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (consumedTime > 1708929330869L) {
                        System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return equals;
                }
                // Splits on the decoded separator. String.split treats its argument as a regular
                // expression, so the separator is matched as a pattern, and each piece must equal
                // errorMsg exactly.
                String[] errorMsgs = value.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (String msg : errorMsgs) {
                    if (msg.equals(errorMsg)) {
                        long consumedTime = System.currentTimeMillis() - currentTimeMillis;
                        if (consumedTime > 1708929330869L) {
                            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                }
            }
        }

        long consumedTime = System.currentTimeMillis() - currentTimeMillis;
        if (consumedTime > 1708929330869L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }


    /**
     * Delegates to IdGenerator and adds only the timing check. The uniqueness rules belong to
     * IdGenerator.
     */
    public static String newUniqueId() {
        long currentTimeMillis = System.currentTimeMillis();
        String uniqueId = IdGenerator.generateUniqueId();
        long consumedTime = System.currentTimeMillis() - currentTimeMillis;
        if (consumedTime > 1708929330868L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId;
    }

    /**
     * Reports a state change without the common fields. It sends one of two labels chosen by isAd,
     * the orientation as a string, and address, caption and weight. The message slot is filled
     * from getMessage, then getDetail, then an empty string.
     */
    public static void reportState(AdPositionStrategy strategy, boolean isAd, int orientation) {
        long currentTimeMillis = System.currentTimeMillis();
        if (strategy == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330870L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // Both labels are decoded constants, so isAd picks between two fixed strings instead
            // of sending the boolean itself.
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isAd
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(orientation));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getAddress());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getCaption());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getWeight());
            // The fallback order is message first, then detail, and only when both are empty is ""
            // written. The key is therefore always present in the event.
            if (!TextUtils.isEmpty(strategy.getMessage())) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        strategy.getMessage());
            } else if (!TextUtils.isEmpty(strategy.getDetail())) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        strategy.getDetail());
            } else {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try block, so the extras merge and the send still run even after a failed
        // put, sending a partly filled object.
        attachExtras(object, strategy);
        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds name, ratio, priority, position name with quality, owner, description and count. The
     * level is added only when withLevel is true. It throws JSONException to the caller. Callers
     * must pass a non-null strategy.
     */
    private static void fillOptionalFields(JSONObject object, AdPositionStrategy strategy, boolean withLevel) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(strategy.getName())) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getName());
        }
        // Negative ratios are left out, while 0.0 is kept. For example, -1.0 skips the key and 0.0
        // writes it.
        if (strategy.getRatio4() >= 0.0d) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getRatio4());
        }
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                strategy.getPriority());
        // The position name and quality are written as a pair: quality is sent only when the name
        // is non-empty.
        if (!TextUtils.isEmpty(strategy.getAdPosName())) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getAdPosName());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getQuality());
        }
        if (!TextUtils.isEmpty(strategy.getOwner2())) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getOwner2());
        }
        if (!TextUtils.isEmpty(strategy.getDescription())) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getDescription());
        }
        // reportWithStatus and reportDetailedEvent pass true. reportEvent passes false, so its
        // events lack the level key.
        if (withLevel) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getLevel());
        }
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                strategy.getCount2());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends caller-built data under a caller-chosen event name through saveEntry, which skips the
     * ServiceHolder callback that sendEntry can trigger.
     */
    public static void reportJson(String event, JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        getReporter().saveEntry(event, data);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the common fields plus baseline, filled and filled-since-baseline. This is the same
     * trio that reportWithCount and reportStatus use.
     */
    public static void reportStats(AdPositionStrategy strategy) {
        long currentTimeMillis = System.currentTimeMillis();
        if (strategy == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1708929330869L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject object = new JSONObject();
        try {
            fillEventDetails(strategy, object);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getBaseline());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilled());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilledSinceBaseline());
            attachExtras(object, strategy);
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends two strings under fixed keys through saveEntry. A failed put is printed, and the event
     * is still saved with whatever was set.
     */
    public static void reportPair(String first, String second) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().saveEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the result of an API response. Its status comes from getOffset, and a priority of 2
     * suppresses the active flag and all detail fields. Details such as depth text, body, ratio,
     * source URL and error code appear only for status 2 or 4.
     */
    public static void reportResponse(ApiResponse apiResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            int statusCode = apiResponse.getOffset();
            // Priority 2 marks a response whose details are skipped. For example, with priority 2
            // and status 4, only the basic info, duration, category and status are sent.
            boolean skipDetails = apiResponse.getPriority() == 2;
            fillBasicInfo(apiResponse, object);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResponse.getDuration());
            if (!skipDetails) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResponse.isActive());
            }
            // Both conditions must hold. For example, with priority 1 and status 3, no detail keys
            // are sent, and with priority 1 and status 2 they are.
            if (!skipDetails && (statusCode == 2 || statusCode == 4)) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResponse.codeToString(apiResponse.getDepth()));
                if (!TextUtils.isEmpty(apiResponse.getBody())) {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResponse.getBody());
                }
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResponse.getRatio());
                if (!TextUtils.isEmpty(apiResponse.getSourceUrl())) {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResponse.getSourceUrl());
                }
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResponse.getErrorCode());
            }
            if (!TextUtils.isEmpty(apiResponse.getCategory())) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResponse.getCategory());
            }
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statusCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().saveEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a code and message pair through reportJson. A JSONException is dropped silently, with
     * no trace, and the event is then not sent because reportJson sits inside the try block.
     */
    public static void reportError(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        } catch (JSONException e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges the strategy's payload object into jsonObject through DeviceInfoReporter.copyJson. A
     * null payload leaves jsonObject unchanged. Every strategy report calls this just before
     * sending, so its entries come after all computed fields.
     */
    private static void attachExtras(JSONObject jsonObject, AdPositionStrategy adPositionStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adPositionStrategy.getPayload() != null) {
            DeviceInfoReporter.copyJson(adPositionStrategy.getPayload(), jsonObject);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every static report method goes through here to reach the single instance, so the first
     * report triggers device collection.
     */
    private static EventReporter5 getReporter() {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter5 reporter = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Serialises the model with fastjson, keeping only the fields that JsonFieldFilter allows for
     * its runtime class, then reparses the string into an org.json object for sendEntry. The
     * reparse is what can throw JSONException.
     */
    public static void reportObject(BaseModel3 baseModel) {
        long currentTimeMillis = System.currentTimeMillis();
        String json = JSON.toJSONString(baseModel, new JsonFieldFilter(baseModel.getClass()), new SerializerFeature[0]);
        try {
            JSONObject jsonObject = new JSONObject(json);
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses fillDeviceInfo instead of fillEventDetails, so only session and user fields come first.
     * Content, label, retry count, title, token, metrics, detail, count, description and the
     * optional lists follow. There is no null guard on strategy.
     */
    public static void reportDetails(AdPositionStrategy strategy) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            fillDeviceInfo(strategy, object);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getContent());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getLabel());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getRetryCount());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getTitle());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getTitle());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getToken3());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getBaseline());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilled());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getFilledSinceBaseline());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getDetail());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getCount2());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getDescription());
            putOptionalLists(object, strategy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        attachExtras(object, strategy);
        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared elapsed-time limit for the slow-call print in the methods that follow. Earlier
     * methods repeat the same literal inline, and a few of them use a value one higher or one
     * lower.
     */
    private static final long SLOW_THRESHOLD = 1708929330869L;

    // Fills the payload with the strategy's ad fields, session data and the user's network location.
    private static void fillDeviceInfo(AdPositionStrategy strategy, JSONObject payload) {
        // Catches its own JSONException, so callers never see a failure from here, and a failed
        // put only cuts the remaining fields short.
        long start = System.currentTimeMillis();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getPositionId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getAdType());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getSourceId());
            // An override type replaces both the ad type and the ad source in the second pair of
            // keys. Without an override, the ad type is written twice and the source comes from
            // getAdSource.
            String overrideType = strategy.getOverrideType();
            if (TextUtils.isEmpty(overrideType)) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getAdType());
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getAdSource());
            } else {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), overrideType);
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getOverrideSource());
            }
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getAdSource());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getAdStyle());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getPlatform());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getStrategyId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getSceneId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppConfig().getSessionId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getPageStore().getTag());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getLoadMode());
            if (!TextUtils.isEmpty(strategy.getExtraParam())) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getExtraParam());
            }
            if (!TextUtils.isEmpty(strategy.getExtraInfo())) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getExtraInfo());
            }
            // The user's IP address and city are added only when the user component exists and has
            // user info. Otherwise both keys are missing.
            UserService provider = ComponentRegistry.getComponent(UserService.class);
            if (provider != null) {
                UserInfo userInfo = provider.getUserInfo();
                if (userInfo != null) {
                    String currentIp = userInfo.getCurrentIp();
                    String currentCity = userInfo.getCurrentCity();
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentIp);
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
                }
            }
            // Written last, so a failed put in any earlier step also drops the request id.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getRequestId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > SLOW_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends only the ad type, code, session id and page tag, plus extras. There is no null guard,
     * so a null strategy fails on the first getter.
     */
    public static void reportLaunch(AdPositionStrategy strategy) {
        long start = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getAdType());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getCode());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppConfig().getSessionId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getPageStore().getTag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        attachExtras(payload, strategy);
        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > SLOW_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null strategy logs a warning and returns. Otherwise it logs the caption in debug and sends
     * the common fields, the three metric values and the status.
     */
    public static void reportStatus(AdPositionStrategy strategy, int status) {
        long start = System.currentTimeMillis();
        if (strategy == null) {
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > SLOW_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getCaption()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject payload = new JSONObject();
        try {
            fillEventDetails(strategy, payload);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getBaseline());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilled());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilledSinceBaseline());
            // The status is sent as a string, so 3 becomes "3" in the payload, not a JSON number.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(status));
            attachExtras(payload, strategy);
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > SLOW_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends both elapsed values (getElapsedMillis and getElapsedMillis2) along with location,
     * baseline and filled.
     */
    public static void reportAdInfo(AdPositionStrategy strategy) {
        long start = System.currentTimeMillis();
        if (strategy == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > SLOW_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject payload = new JSONObject();
        try {
            fillEventDetails(strategy, payload);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getElapsedMillis());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getLocation());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getBaseline());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getFilled());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getElapsedMillis2());
            attachExtras(payload, strategy);
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > SLOW_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies limits from the position config into the strategy and reports nothing. A non-empty
     * limit strategy becomes the source and sets priority 7. Without one, priority is reset to 0.
     * Non-empty ad-id and platform lists replace the strategy's tags and items.
     */
    public static void applyPositionLimit(AdPositionStrategy strategy, PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfig.getLimitStg())) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getLimitStg());
            strategy.setSource(positionConfig.getLimitStg());
            // Priority 7 marks a strategy that has a limit.
            strategy.setPriority(7);
        } else {
            // This reset makes the method also clear an earlier 7 when the config has no limit
            // strategy, so calling it twice with different configs leaves the state of the last
            // config.
            strategy.setPriority(0);
        }

        // Null or empty lists leave the strategy's existing tags untouched, rather than clearing
        // them.
        if (positionConfig.getLimitAdId() != null && positionConfig.getLimitAdId().size() > 0) {
            if (AppBootstrap.isDebugMode()) {
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfig.getLimitAdId()));
            }
            strategy.setTags(positionConfig.getLimitAdId());
        }

        if (positionConfig.getLimitPlatform() != null && positionConfig.getLimitPlatform().size() > 0) {
            if (AppBootstrap.isDebugMode()) {
                LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfig.getLimitPlatform()));
            }
            strategy.setItems(positionConfig.getLimitPlatform());
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > SLOW_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a statistics event from an API response: basic info, start time, offset, error text,
     * count, optional timeout, remaining time, maximum retries, the status text from codeToString,
     * and the retry count. It logs a debug summary and saves the event through saveEntry.
     */
    public static void buildStatsReport(ApiResponse response) {
        long startTimeMillis = System.currentTimeMillis();

        JSONObject reportJson = new JSONObject();
        try {
            fillBasicInfo(response, reportJson);
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getStartTime());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getOffset());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getErrorText());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getCount());
            long mTimestamp = response.getTimeout();
            // A timeout of 0 or less is treated as absent, so its key is missing.
            if (mTimestamp > 0L) {
                reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mTimestamp);
            }
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getRemainingTime());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getMaxRetries());
            int mStatus = response.getLimit();
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.codeToString(mStatus));
            int retryCount = response.getRetries();
            // Retry counts of 0 or less are sent as -1. For example, 0 becomes -1 and 3 stays 3.
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount > 0 ? retryCount : -1);

            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The debug line prints the raw status number, while the payload carries its text form
            // from codeToString.
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    mTimestamp +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getRemainingTime() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.getMaxRetries() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + mStatus +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Outside the try block, so the event is saved even after a failed put, with the fields
        // written so far.
        getReporter().saveEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), reportJson);

        long diff = System.currentTimeMillis() - startTimeMillis;
        if (diff > 1708929330869L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the host, tags and pages only when they are non-empty, so empty lists and null lists
     * both leave their keys out. It throws JSONException to its caller.
     */
    private static void putOptionalLists(JSONObject entryJson, AdPositionStrategy position) throws JSONException {
        long startTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(position.getHost())) {
            entryJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getHost());
        }

        if (position.getTags() != null && position.getTags().size() > 0) {
            entryJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getTags());
        }

        if (position.getPages() != null && position.getPages().size() > 0) {
            entryJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getPages());
        }
        long diff = System.currentTimeMillis() - startTimeMillis;
        if (diff > 1708929330869L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the strategy fields shared by most events on top of fillDeviceInfo's output: ids,
     * captions, platform, weights and flags, with optional fields gated on being non-empty or set.
     * It catches JSONException itself, so a failed put stops the remaining fields without stopping
     * the caller.
     */
    private static void fillEventDetails(AdPositionStrategy position, JSONObject dest) {
        long startTimeMillis = System.currentTimeMillis();
        // Device and session fields must come first, so the fields below can overwrite any key
        // they share.
        fillDeviceInfo(position, dest);
        try {
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getAddress());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getCaption());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getStrategyId());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getSummary());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getContent());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getLabel());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getCaption2());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getPrefix());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getSummary2());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getPlatform());
            long timestamp3 = position.getTimestamp();
            // -1 marks a missing timestamp. Any other value, including 0, is written.
            if (timestamp3 != -1L) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp3);
            }
            if (!TextUtils.isEmpty(position.getLabel3())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getLabel3());
            }
            if (!TextUtils.isEmpty(position.getAlias())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getAlias());
            }
            if (!TextUtils.isEmpty(position.getLabel4())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getLabel4());
            }
            if (!TextUtils.isEmpty(position.getKey())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getKey());
            }
            if (!TextUtils.isEmpty(position.getNote())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getNote());
            }
            if (!TextUtils.isEmpty(position.getProtocol())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getProtocol());
            }
            if (!TextUtils.isEmpty(position.getOwner())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getOwner());
            }
            if (!TextUtils.isEmpty(position.getSummary3())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getSummary3());
            }
            if (!TextUtils.isEmpty(position.getTitle3())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getTitle3());
            }
            if (position.getPriority2() != null) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getPriority2());
            }
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getWeight());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getRatio3());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getPriorityLevel());
            String tag = position.getTag();
            if (!TextUtils.isEmpty(tag)) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            }
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getStgToken());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getSubtitle());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getAddress2());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getCount());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getCategory());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getLabel2());
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.isVisible());
            if (!TextUtils.isEmpty(position.getDescription())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getDescription());
            }
            if (!TextUtils.isEmpty(position.getTitle2())) {
                // The size is written only together with a non-empty title2, so the two keys
                // appear as a pair.
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getSize());
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getTitle2());
            }
            if (!TextUtils.isEmpty(position.getToken4())) {
                // Likewise, the version is written only when token4 is non-empty.
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getVersion());
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getToken4());
            }
            // The share setting is read from global config for each event, so changes apply to the
            // next report without a restart.
            boolean shareEnabled = ConfigManager2.isShareEnabled();
            boolean isActive2 = position.isActive2();
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isActive2);
            // The share ecpm value is added only when sharing is enabled and the value is
            // non-null. Both conditions must hold.
            if (shareEnabled) {
                Double shareEcpm = ConfigManager2.getShareEcpm();
                if (shareEcpm != null) {
                    dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), shareEcpm.doubleValue());
                }
            }
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.isReady());
            if (!TextUtils.isEmpty(position.getBody())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getBody());
            }
            if (!TextUtils.isEmpty(position.getAddress3())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getAddress3());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long diff = System.currentTimeMillis() - startTimeMillis;
        if (diff > 1708929330869L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves the position id and the hint, the same hint under two keys as in fillBasicInfo. It
     * uses saveEntry, so the ServiceHolder callback cannot fire.
     */
    public static void reportSessionStats(ApiResponse response) {
        long startTime = System.currentTimeMillis();
        JSONObject details = new JSONObject();
        try {
            details.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getPositionId());
            details.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getHint());
            details.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getHint());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getReporter().saveEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), details);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Matches reportMinimal's leading fields, but sends getElapsedUptime as the timing value and
     * omits the path and the enabled flag.
     */
    public static void reportBasicEvent(AdPositionStrategy adPositionStrategy) {
        long startTime = System.currentTimeMillis();
        if (adPositionStrategy == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330869L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject details = new JSONObject();
        try {
            fillEventDetails(adPositionStrategy, details);
            details.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getBitrate());
            details.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getLocation());
            details.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getBaseline());
            details.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getFilled());
            // Reads an uptime-based elapsed value, which differs from the millisecond getters used
            // by the other reports.
            details.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getElapsedUptime());
            if (adPositionStrategy.getFlagged2() != null) {
                details.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getFlagged2());
            }
            attachExtras(details, adPositionStrategy);
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the three-argument reportEvent on a background thread and returns at once. eventType
     * becomes the error code and posId the error message, so posId is what isErrorCodeMatch
     * compares against the table.
     */
    public static void reportDeferred(final AdPositionStrategy adPositionStrategy, final int eventType, final String posId) {
        long startTime = System.currentTimeMillis();
        // The lambda captures the strategy reference, not a copy, so changes the caller makes
        // before the task runs show up in the event.
        ThreadUtils2.runInBackground(() -> {
            long methodStart = System.currentTimeMillis();
            // All filtering, including the inactive check and the error-code table, happens inside
            // reportEvent on the background thread.
            reportEvent(adPositionStrategy, eventType, posId);
            long elapsed = System.currentTimeMillis() - methodStart;
            if (elapsed > 1708929330870L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as reportRecord and sendEventQuick: common fields plus extras, under its own event
     * name.
     */
    public static void reportEventSummary(AdPositionStrategy adPositionStrategy) {
        long startTime = System.currentTimeMillis();
        if (adPositionStrategy == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1708929330869L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject details = new JSONObject();
        fillEventDetails(adPositionStrategy, details);
        attachExtras(details, adPositionStrategy);
        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), details);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the widest single event. It has device and optional fields with the level, captions, a
     * fill limit, metrics, the three caller-supplied times, URLs, ids and the optional lists.
     * There is no null guard, so strategy must be non-null.
     */
    public static void reportDetailedEvent(AdPositionStrategy adPositionStrategy, long startTime1, long startTime2, long startTime3) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillDeviceInfo(adPositionStrategy, jsonObject);
            // Optional fields go in before the explicit puts below, so any key they share is
            // overwritten by the later value.
            fillOptionalFields(jsonObject, adPositionStrategy, true);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getAddress());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getCaption());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getContent());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getLabel());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getCaption2());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getPrefix());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getSummary2());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getPlatform());
            int limit2 = adPositionStrategy.getLimit2();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), limit2);

            // A fill limit of 0 forces weight and ratio to 0 in the payload. For example, limit 0
            // with weight 5 sends 0, while limit 1 sends 5.
            if (limit2 == 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getWeight());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getRatio3());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getBitrate());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getLocation());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getAddress2());

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getCount());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getTimestamp());

            // The three caller-supplied times are sent as given, with no check on order or sign.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime3);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getExtraValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.isActive3());
            if (!TextUtils.isEmpty(adPositionStrategy.getTitle4())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getTitle4());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getUrl());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getAppVersion());
            // The -1.0 marker means "not set" for both the ratio and the delay, so their keys
            // appear only for other values.
            if (adPositionStrategy.getRatio2() != -1.0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getRatio2());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getIdentifier());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getToken());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getRequestId());

            if (adPositionStrategy.getDelay() != -1.0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getDelay());
            }

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getPosName());
            // The start time is written only when positive.
            if (adPositionStrategy.getStartTime() > 0L) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getStartTime());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getLimit());

            // These checks repeat what putOptionalLists does further down. Both write the same
            // values, so the result is the same.
            if (!TextUtils.isEmpty(adPositionStrategy.getHost())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getHost());
            }
            if (adPositionStrategy.getTags() != null && adPositionStrategy.getTags().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getTags());
            }
            if (adPositionStrategy.getPages() != null && adPositionStrategy.getPages().size() > 0) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getPages());
            }
            if (!TextUtils.isEmpty(adPositionStrategy.getPath())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getPath());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getOffsetValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.isReady());
            if (!TextUtils.isEmpty(adPositionStrategy.getBody())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getBody());
            }
            if (!TextUtils.isEmpty(adPositionStrategy.getAddress3())) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getAddress3());
            }
            if (adPositionStrategy.getCachedFlag() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getCachedFlag());
            }
            if (adPositionStrategy.getScore() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getScore());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getPageCount());
            if (adPositionStrategy.getCachedFlag() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getCachedFlag());
            }

            // Writes the host, tags and pages again. The extras merge comes after it, as the last
            // step before sending.
            putOptionalLists(jsonObject, adPositionStrategy);
            attachExtras(jsonObject, adPositionStrategy);
            getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long totalTime = System.currentTimeMillis() - startTime;
        if (totalTime > 1708929330869L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends four caller strings under fixed keys through saveEntry, without any strategy data. A
     * null argument leaves its key out.
     */
    public static void reportEvent(String type, String action, String code, String msg) {
        long startTime = System.currentTimeMillis();

        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getReporter().saveEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708929330870L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends only the common strategy fields and extras under its own event name. A null strategy
     * sends nothing.
     */
    public static void reportRecord(AdPositionStrategy strategy) {
        long startTime = System.currentTimeMillis();

        if (strategy == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708929330869L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject extra = new JSONObject();
        fillEventDetails(strategy, extra);
        attachExtras(extra, strategy);

        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708929330869L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses fillDeviceInfo and then lists the strategy's id, name, type, platform, app and unit
     * ids, weight, priority, limit, interval, timeout and status, plus the optional lists. It has
     * no null guard and is sent even after a failed put.
     */
    public static void reportFullRecord(AdPositionStrategy strategy) {
        long startTime = System.currentTimeMillis();

        JSONObject extra = new JSONObject();
        try {
            fillDeviceInfo(strategy, extra);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getId());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getName());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getType());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getPlatform());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getAppId());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getUnitId());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getWeight());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getPriority());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getLimit());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getInterval());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getTimeout());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getStatus());

            putOptionalLists(extra, strategy);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        attachExtras(extra, strategy);

        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708929330869L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a payload built from the base map straight to EventReporter2. Unlike sendEntry, it
     * never forwards to ServiceHolder. A JSONException from buildEventPayload silently drops the
     * event.
     */
    public void saveEntry(String section, JSONObject body) {
        long startTime = System.currentTimeMillis();

        try {
            JSONObject payload = buildEventPayload(section, body);
            // EventReporter2 is looked up with the application on each call, so the application
            // must be set in AppBootstrap before any report.
            EventReporter2.getInstance(AppBootstrap.getApplication()).report(section, payload);
        } catch (JSONException e) {
            // payload build errors are ignored
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708929330869L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the full payload, reports it through EventReporter2, and for the two event names
     * checked below also passes it to ServiceHolder. The callback gets the same payload that was
     * reported.
     */
    public void sendEntry(String section, JSONObject body) {
        long startTime = System.currentTimeMillis();

        try {
            JSONObject payload = buildEventPayload(section, body);
            EventReporter2.getInstance(AppBootstrap.getApplication()).report(section, payload);

            // Only these two names reach ServiceHolder.onResult. reportWithStatus chooses between
            // its two names by status code, which decides whether the callback runs.
            if (section.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                    section.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ServiceHolder.getInstance().onResult(AppBootstrap.getApplication(), section, payload);
            }
        } catch (JSONException e) {
            // payload build errors are ignored
        }

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708929330869L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
