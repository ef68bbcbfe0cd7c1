package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {

    public static String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    // Holds the shared reporter instance.
    public static class InstanceHolder {

        private static final EventReporter5 instance = new EventReporter5(null);

        private InstanceHolder() {
        }

        public static EventReporter5 getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                return instance;
            } finally {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1708929330868L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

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
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isAd
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(orientation));
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getAddress());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), strategy.getCaption());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getWeight());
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
        attachExtras(object, strategy);
        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), object);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330870L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void fillOptionalFields(JSONObject object, AdPositionStrategy strategy, boolean withLevel) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(strategy.getName())) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getName());
        }
        if (strategy.getRatio4() >= 0.0d) {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    strategy.getRatio4());
        }
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                strategy.getPriority());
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

    public static void reportJson(String event, JSONObject data) {
        long currentTimeMillis = System.currentTimeMillis();
        getReporter().saveEntry(event, data);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330869L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public static void reportResponse(ApiResponse apiResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            int statusCode = apiResponse.getStatusCode();
            boolean skipDetails = apiResponse.getPriority() == 2;
            fillBasicInfo(apiResponse, object);
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResponse.getDuration());
            if (!skipDetails) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), apiResponse.isActive());
            }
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

    private static EventReporter5 getReporter() {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter5 reporter = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330868L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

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

}
