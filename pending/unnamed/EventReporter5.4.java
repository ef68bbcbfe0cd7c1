package unnamed;
import android.text.TextUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.talratra.guang.base.beans.UserInfo;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行为埋点上报处理类
 *
 */
public class EventReporter5 {
    public static String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final Map<Integer, String> errorCodeMap = new HashMap<>();
    /**
     * 固定参数（初始化的时候设置的）
     */
    private final Map<String, Object> baseParams = buildBaseParams();


    /**
     * 上报事件相关数据，只有在有效的情况下才进行上报；否则只记录日志
     *
     * @param forecastIncomeConfig 策略信息
     * @param errorCode            错误码
     * @param errorMsg             错误信息
     */
    public static void reportEvent(AdPositionStrategy forecastIncomeConfig, int errorCode, String errorMsg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (forecastIncomeConfig == null) {
            long consumedTime = System.currentTimeMillis() - currentTimeMillis;
            if (consumedTime > 1708929330869L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!forecastIncomeConfig.isActive()) {
            if (AppBootstrap.isDebugMode()) {
                try {
                    JSONObject map = new JSONObject();
                    fillEventDetails(forecastIncomeConfig, map);
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getBaseline());
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getFilled());
                    map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getFilledSinceBaseline());
                    if (forecastIncomeConfig.getRemainingMillis() > 0) {
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getRemainingMillis());
                    }
                    if (forecastIncomeConfig.getRemainingDuration() > 0) {
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getRemainingDuration());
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
            return;
        }

        if (forecastIncomeConfig.getPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || forecastIncomeConfig.getPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(forecastIncomeConfig.getAddress2())) {
                LogHelper.logInfoLocal(DEFAULT_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (!isErrorCodeMatch(errorCode, errorMsg)) {
                if (AppBootstrap.isDebugMode()) {
                    try {
                        JSONObject map = new JSONObject();
                        fillEventDetails(forecastIncomeConfig, map);
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getBaseline());
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getFilled());
                        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getFilledSinceBaseline());
                        if (forecastIncomeConfig.getRemainingMillis() > 0) {
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getRemainingMillis());
                        }
                        if (forecastIncomeConfig.getRemainingDuration() > 0) {
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getRemainingDuration());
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
                return;
            }
        }

        JSONObject eventParams = new JSONObject();
        try {
            fillEventDetails(forecastIncomeConfig, eventParams);
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorCode);
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getBaseline());
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getFilled());
            eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getFilledSinceBaseline());
            if (forecastIncomeConfig.getRemainingMillis() > 0) {
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getRemainingMillis());
            }
            if (forecastIncomeConfig.getRemainingDuration() > 0) {
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getRemainingDuration());
            }
            if (forecastIncomeConfig.getScore() != null) {
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getScore());
            }
            if (!TextUtils.isEmpty(forecastIncomeConfig.getStgDisplayName())) {
                eventParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), forecastIncomeConfig.getStgDisplayName());
            }
            fillOptionalFields(eventParams, forecastIncomeConfig, false);
            attachExtras(eventParams, forecastIncomeConfig);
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
     * @param forecastIncomeConfig 策略信息
     */
    public static void sendEventQuick(AdPositionStrategy forecastIncomeConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        if (forecastIncomeConfig == null) {
            long consumedTime = System.currentTimeMillis() - currentTimeMillis;
            if (consumedTime > 1708929330869L) {
                System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject eventParams = new JSONObject();
        fillEventDetails(forecastIncomeConfig, eventParams);
        attachExtras(eventParams, forecastIncomeConfig);
        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), eventParams);

        long consumedTime = System.currentTimeMillis() - currentTimeMillis;
        if (consumedTime > 1708929330869L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordEventTiming(AdPositionStrategy forecastIncomeConfig) {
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
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject eventjson = new JSONObject(baseParams);
        String networkLabel = NetworkLabelHelper.getNetworkLabel(AppBootstrap.getApplication());
        eventjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkLabel);
        // 获取用户信息
        UserService userService = ComponentRegistry.getComponent(UserService.class);
        UserInfo userInfo = userService.getUserInfo();
        String city = userInfo != null ? userInfo.getCurrentCity() : null;
        eventjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), city);
        eventjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());


        DeviceInfoReporter.copyJson(eventData, eventjson);
        eventjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkLabel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
        eventjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), networkLabel);
        eventjson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        if (AppBootstrap.isDebugMode()) {
            JSONObject jsonObject = new JSONObject();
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
        long currentTimeMillis = System.currentTimeMillis();
        Map<Integer, String> map = errorCodeMap;
        if (map.containsKey(errorCode)) {
            String value = map.get(errorCode);
            if (TextUtils.isEmpty(value)) {
                long consumedTime = System.currentTimeMillis() - currentTimeMillis;
                if (consumedTime > 1708929330869L) {
                    System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            if (value != null) {
                if (!value.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    boolean equals = value.equals(errorMsg);
                    long consumedTime = System.currentTimeMillis() - currentTimeMillis;
                    if (consumedTime > 1708929330869L) {
                        System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return equals;
                }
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


    public static String getDeviceId() {
        long currentTimeMillis = System.currentTimeMillis();
        String uniqueId = IdGenerator.generateUniqueId();
        long consumedTime = System.currentTimeMillis() - currentTimeMillis;
        if (consumedTime > 1708929330868L) {
            System.out.println(consumedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uniqueId;
    }

}
