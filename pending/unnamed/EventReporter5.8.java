package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

// Builds JSON event payloads and hands them to the reporter.
// Used here, declared in the class's other parts:
//   public static void reportEvent(AdPositionStrategy adPositionStrategy, int status, String message)
//   private static void fillOptionalFields(JSONObject object, AdPositionStrategy adPositionStrategy, boolean flag) throws JSONException
//   private static void attachExtras(JSONObject object, AdPositionStrategy adPositionStrategy)
//   private static EventReporter5 getReporter()
//   private static void fillDeviceInfo(AdPositionStrategy adPositionStrategy, JSONObject object)
//   private static void putOptionalLists(JSONObject object, AdPositionStrategy adPositionStrategy) throws JSONException
//   private static void fillEventDetails(AdPositionStrategy adPositionStrategy, JSONObject object)
public class EventReporter5 {

    public static void reportSessionStats(ApiResponse response) {
        long startTime = System.currentTimeMillis();
        JSONObject details = new JSONObject();
        try {
            details.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getHostName());
            details.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getHint2());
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

    public static void reportDeferred(final AdPositionStrategy adPositionStrategy, final int eventType, final String posId) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runInBackground(() -> {
            long methodStart = System.currentTimeMillis();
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

    public static void reportDetailedEvent(AdPositionStrategy adPositionStrategy, long startTime1, long startTime2, long startTime3) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillDeviceInfo(adPositionStrategy, jsonObject);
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
            if (adPositionStrategy.getStartTime() > 0L) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getStartTime());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionStrategy.getLimit());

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
}
