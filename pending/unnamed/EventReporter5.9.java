package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {
    public static String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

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

    public static void reportRecord(AdPositionStrategy weight) {
        long startTime = System.currentTimeMillis();

        if (weight == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708929330869L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject extra = new JSONObject();
        fillEventDetails(weight, extra);
        attachExtras(extra, weight);

        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708929330869L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportFullRecord(AdPositionStrategy weight) {
        long startTime = System.currentTimeMillis();

        JSONObject extra = new JSONObject();
        try {
            fillDeviceInfo(weight, extra);
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight.getId());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight.getName());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight.getType());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight.getPlatform());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight.getAppId());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight.getUnitId());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight.getWeight());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight.getPriority());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight.getLimit());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight.getInterval());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight.getTimeout());
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), weight.getStatus());

            putOptionalLists(extra, weight);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        attachExtras(extra, weight);

        getReporter().sendEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);

        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1708929330869L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void saveEntry(String section, JSONObject body) {
        long startTime = System.currentTimeMillis();

        try {
            JSONObject payload = buildEventPayload(section, body);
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

    public void sendEntry(String section, JSONObject body) {
        long startTime = System.currentTimeMillis();

        try {
            JSONObject payload = buildEventPayload(section, body);
            EventReporter2.getInstance(AppBootstrap.getApplication()).report(section, payload);

            if (section.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                    section.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ServiceHolder.getInstance().dispatch(AppBootstrap.getApplication(), section, payload);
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

    private EventReporter5() {
    }

    public static class InstanceHolder {
        private static final EventReporter5 instance = new EventReporter5(null);

        private InstanceHolder() {
        }

        public static EventReporter5 getInstance() {
            long startTime = System.currentTimeMillis();

            EventReporter5 result = instance;

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1708929330868L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }
}
