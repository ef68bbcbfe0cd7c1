package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.base.beans.UserInfo;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {

    private static final long SLOW_THRESHOLD = 1708929330869L;

    private final Map<String, Object> baseParams = collectDeviceInfo();

    // Fills the payload with the strategy's ad fields, session data and the user's network location.
    private static void fillDeviceInfo(AdPositionStrategy strategy, JSONObject payload) {
        long start = System.currentTimeMillis();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getPositionId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getAdType());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getSourceId());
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
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionTracker.getInstance().getSessionId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getInstance().getPageSize());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getLoadMode());
            if (!TextUtils.isEmpty(strategy.getExtraParam())) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getExtraParam());
            }
            if (!TextUtils.isEmpty(strategy.getExtraInfo())) {
                payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getExtraInfo());
            }
            UserInfoProvider provider = ServiceRegistry.getService(UserInfoProvider.class);
            if (provider != null) {
                UserInfo userInfo = provider.getUserInfo();
                if (userInfo != null) {
                    String currentIp = userInfo.getCurrentIp();
                    String currentCity = userInfo.getCurrentCity();
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentIp);
                    payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCity);
                }
            }
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getRequestId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > SLOW_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLaunch(AdPositionStrategy strategy) {
        long start = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getAdType());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getCode());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionTracker.getInstance().getSessionId());
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getInstance().getPageSize());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        attachExtras(payload, strategy);
        getReporter().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > SLOW_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(status));
            attachExtras(payload, strategy);
            getReporter().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > SLOW_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
            getReporter().sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > SLOW_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyPositionLimit(AdPositionStrategy strategy, PositionConfigBean positionConfig) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(positionConfig.getLimitStg())) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getLimitStg());
            strategy.setSource(positionConfig.getLimitStg());
            strategy.setPriority(7);
        } else {
            strategy.setPriority(0);
        }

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

}
