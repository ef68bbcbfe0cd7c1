package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {

    // Lazily initialised shared instance
    public static class InstanceHolder {
        private static final EventReporter5 instance = new EventReporter5(null);

        private InstanceHolder() {}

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

    private static void fillBasicInfo(ApiResponse response, JSONObject json) throws JSONException {
        long currentTimeMillis = System.currentTimeMillis();

        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                response.getHostName());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                response.getHint2());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                response.getHint());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                response.getEndpoint());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                response.getRetryCount());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                response.getAccessToken());

        if (TextUtils.isEmpty(response.getLocation())) {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response.getHostName());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response.getEndpoint());
        } else {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response.getLocation());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    response.getTitle());
        }

        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getToken());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getDetail());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getMessage());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getPriority());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getWeight());
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getScore());

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1708929330869L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

}
