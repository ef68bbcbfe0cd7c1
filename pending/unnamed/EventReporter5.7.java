package unnamed;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {

    public static void buildStatsReport(ApiResponse response) {
        long startTimeMillis = System.currentTimeMillis();

        JSONObject reportJson = new JSONObject();
        try {
            fillBasicInfo(response, reportJson);
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getRequestTime());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getOffset());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getOwner());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getCount());
            long mTimestamp = response.getTimeout();
            if (mTimestamp > 0L) {
                reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mTimestamp);
            }
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getRemainingTime());
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getMaxRetries());
            int mStatus = response.getLimit();
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.codeToString(mStatus));
            int retryCount = response.getRetries();
            reportJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), retryCount > 0 ? retryCount : -1);

            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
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

        getReporter().saveEntry(StringDecoder.decode(new byte[]{}, new byte[]{}), reportJson);

        long diff = System.currentTimeMillis() - startTimeMillis;
        if (diff > 1708929330869L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    private static void fillEventDetails(AdPositionStrategy position, JSONObject dest) {
        long startTimeMillis = System.currentTimeMillis();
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
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getSize());
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getTitle2());
            }
            if (!TextUtils.isEmpty(position.getToken4())) {
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getVersion());
                dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), position.getToken4());
            }
            boolean currentApiExpired = ConfigManager2.isFeatureEnabled();
            boolean isActive2 = position.isActive2();
            dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isActive2);
            if (currentApiExpired) {
                Double priceRatio = ConfigManager2.getPriceRatio();
                if (priceRatio != null) {
                    dest.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priceRatio.doubleValue());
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
}
