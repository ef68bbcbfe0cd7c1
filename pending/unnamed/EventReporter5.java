package unnamed;
import android.text.TextUtils;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件上报
 */
public class EventReporter5 {
    private final Map<String, Object> baseParams;
    private static final Map<Integer, String> errorCodeMap = new HashMap<>();
    public static String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        errorCodeMap.put(310001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(40021, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(40006, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(40004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(40003, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(20001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(6000, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(5004, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorCodeMap.put(200, "");
    }

    private EventReporter5() {
        this.baseParams = collectDeviceInfo();
    }
    public static void reportBasic(AdPositionStrategy event) {
        long start = System.currentTimeMillis();
        if (event == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330869L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject params = new JSONObject();
        fillEventDetails(event, params);
        attachExtras(params, event);

        // 上报
        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330869L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getPath2());
            }
            
            // 耗时
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getElapsedMillis());

            // 是否启用
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.isEnabled());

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
            
            if (!TextUtils.isEmpty(event.getStgLabel())) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getStgLabel());
            }
            
            // 添加基础信息
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getExtraInfo());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getPriority3());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getBaseline());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getFilled());
            
            if (event.getPath2() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getPath2());
            }
            
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getRemainingCapacity());
            if (event.getScore3() != -1.0) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getScore3());
            }
            
            // 剩余时间
            long remainingTime = event.getRemainingTime();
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
                if (!TextUtils.isEmpty(apiResp.getHint2())) {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResp.getHint2());
                }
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
            
            if (event.getEnabled() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getEnabled());
            }
            
            // 设备调试状态与版本信息
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isAdbEnabled(AppBootstrap.getApplication()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isDeveloperModeEnabled(AppBootstrap.getApplication()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppInfo.getVersionName());
            if (event.getScore() != null) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getScore());
            }
            
            // 添加扩展信息
            attachExtras(params, event);
            
            // 填充可选字段
            fillOptionalFields(params, event, true);

            // 根据状态码决定事件名称
            if (statusCode == 200) {
                getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
            } else {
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
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event.getElapsedMillis2());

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

}
