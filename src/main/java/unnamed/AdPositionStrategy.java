/*
 * Holds the values for one ad load. Each setter stores its argument as passed and each getter
 * returns it unchanged; no method computes, checks or derives anything. The first block pairs
 * every field with a getter and a setter. In the second block most fields have only a getter and
 * nothing here assigns them, so they keep Java defaults. The last block mixes the two kinds.
 * Nothing is synchronized or volatile, so a write on one thread and a read on another need
 * ordering from outside.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The statistics of one ad load: which position and source, and when it started, finished and loaded.
 */
public class AdPositionStrategy {
    /**
     * These strings are stored exactly as passed, and null is accepted and kept, since no setter
     * checks its argument.
     */
    private String positionId;
    private String positionKey;
    private String sourceType;
    private String sessionId;
    /**
     * Primitive ints default to 0 before their setter runs, so reading the getter alone cannot
     * tell a stored 0 from a value never set.
     */
    private int styleType;
    private int priorityLevel;
    /**
     * The timing fields are raw longs whose unit and clock the class does not fix. A 0 means the
     * matching setter has not run. No field is kept in order with another: setLoadStartTime(200)
     * followed by setFinishTime(100) stores both as given.
     */
    private long loadStartTime;
    private long loadTime;
    private long preloadTime;
    private long finishTime;
    private long loadedTime;
    /**
     * No range check: a zero or negative timeout is kept as given.
     */
    private long timeout;
    private int sceneType;
    private String placement;
    private long baseTime;
    private long timestamp2;
    private String contentType;
    private int level;
    private String name;
    private String identifier;
    private String flags;
    private int autoStrategyType;
    /**
     * This is the only boxed field in the first block. It is null until setFloorPrice runs, and
     * setFloorPrice(null) puts it back to null. Unboxing it to a double while it is null throws
     * NullPointerException, so check it first.
     */
    private Double floorPrice;
    private int loadMode;

    public String getPositionId() {
        return positionId;
    }

    /**
     * Overwrites any earlier id; later reads see only the last value stored.
     */
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionKey() {
        return positionKey;
    }

    /**
     * positionKey is independent of positionId; setting one never updates the other.
     */
    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Writes only sourceType; adSource in the next block is a separate field with no setter, so
     * getAdSource does not see this value.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getStyleType() {
        return styleType;
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public int getPriorityLevel() {
        return priorityLevel;
    }

    public void setPriorityLevel(int priorityLevel) {
        this.priorityLevel = priorityLevel;
    }

    public long getLoadStartTime() {
        return loadStartTime;
    }

    public void setLoadStartTime(long loadStartTime) {
        this.loadStartTime = loadStartTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getPreloadTime() {
        return preloadTime;
    }

    public void setPreloadTime(long preloadTime) {
        this.preloadTime = preloadTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getLoadedTime() {
        return loadedTime;
    }

    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public int getSceneType() {
        return sceneType;
    }

    /**
     * sceneType is an int kept apart from the string sceneId below; each is read and written on
     * its own.
     */
    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public String getPlacement() {
        return placement;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public long getTimestamp2() {
        return timestamp2;
    }

    /**
     * timestamp2 and the timestamp field in the next block are separate; setTimestamp2 leaves
     * getTimestamp at 0.
     */
    public void setTimestamp2(long timestamp2) {
        this.timestamp2 = timestamp2;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * identifier here and id below are different fields, so getId does not return what this setter
     * stores.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public Double getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(Double floorPrice) {
        this.floorPrice = floorPrice;
    }

    public int getLoadMode() {
        return loadMode;
    }

    /**
     * Accepts any int; no set of allowed modes is checked here.
     */
    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    // ---- what the event reports (EventReporter5) read besides; a field no one sets is reported empty
    private String adPosName;
    /**
     * With no setter in this class, these fields read as null for objects, 0 or 0.0 for numbers
     * and false for booleans. The few that are written later have their setters further down.
     */
    private String adSource;
    private int adStyle;
    private int adType;
    private String address;
    private String address2;
    private String address3;
    private String alias;
    private String appId;
    private String appVersion;
    private String baseline;
    private double bitrate;
    private String body;
    /**
     * Boxed Boolean, so it reads as null, not false, while unset. A caller writing if
     * (getCachedFlag()) throws NullPointerException in that state. The same holds for flagged and
     * flagged2.
     */
    private Boolean cachedFlag;
    private String caption;
    private String caption2;
    private String category;
    private String code;
    private String content;
    private int count;
    private int count2;
    private int count3;
    private int crowdCount;
    private long delay;
    private String description;
    private String detail;
    private long elapsedMillis;
    private long elapsedMillis2;
    private long elapsedTime;
    private long elapsedUptime;
    private String extraInfo;
    private String extraParam;
    private String extraValue;
    private String filled;
    private String filledSinceBaseline;
    private Boolean flagged;
    private Boolean flagged2;
    private String host;
    private String id;
    private long interval;
    private String key;
    private String label;
    private String label2;
    private String label3;
    private String label4;
    private int limit;
    private int limit2;
    private String location;
    private String message;
    private String note;
    private double offsetValue;
    private String overrideSource;
    private String overrideType;
    private String owner;
    private String owner2;
    private int pageCount;
    /**
     * getPages has no matching setter in this class, so it returns null and callers that iterate
     * it must check first.
     */
    private ArrayList<String> pages;
    private String path;
    private String path2;
    /**
     * The payload has no setter here, so getPayload returns null rather than an empty JSONObject.
     */
    private JSONObject payload;
    private String platform;
    private String posName;
    private String prefix;
    private int priority;
    /**
     * priority2 is boxed and reads as null while unset, whereas priority and priority3 read as 0.
     * Assigning getPriority2() to an int in that state throws NullPointerException.
     */
    private Integer priority2;
    private int priority3;
    private String protocol;
    private int quality;
    private double ratio2;
    private double ratio3;
    private double ratio4;
    private int remainingCapacity;
    private long remainingDuration;
    private long remainingMillis;
    private long remainingTime;
    private String requestId;
    private int retryCount;
    private String sceneId;
    /**
     * score is a boxed Double (null when unset), while score3 is a primitive double (0.0 when
     * unset).
     */
    private Double score;
    private double score3;
    private int size;
    private String sourceId;
    private long startTime;
    private int status;
    private String stgDisplayName;
    private String stgLabel;
    private String stgToken;
    private String strategyId;
    private String subtitle;
    private String summary;
    private String summary2;
    private String summary3;
    private String tag;
    /**
     * Stored and returned by reference, not copied. A list passed to setTags and later changed by
     * its owner shows the change through getTags, and the reverse also holds.
     */
    private ArrayList<String> tags;
    private long timestamp;
    private String title;
    private String title2;
    private String title3;
    private String title4;
    private String token;
    private String token3;
    private String token4;
    private String type;
    private String unitId;
    private String url;
    private String version;
    private double weight;
    /**
     * Primitive booleans, so each reads false until assigned.
     */
    private boolean active;
    private boolean active2;
    private boolean active3;
    /**
     * One field backs both isEnabled and getEnabled. It is written only through setEnabled further
     * down.
     */
    private boolean enabled;
    private boolean ready;
    private boolean visible;
    /**
     * A primitive double, so setCachePrice cannot record an absent price the way the boxed
     * floorPrice can.
     */
    private double cachePrice;
    private String cacheSnapshot;
    /**
     * Holds whatever list object setItems is given, without copying it.
     */
    private ArrayList<String> items;
    private String source;

    public String getAdPosName() {
        return adPosName;
    }

    public String getAdSource() {
        return adSource;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getAdType() {
        return adType;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getAddress3() {
        return address3;
    }

    public String getAlias() {
        return alias;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBaseline() {
        return baseline;
    }

    public double getBitrate() {
        return bitrate;
    }

    public String getBody() {
        return body;
    }

    public Boolean getCachedFlag() {
        return cachedFlag;
    }

    public String getCaption() {
        return caption;
    }

    public String getCaption2() {
        return caption2;
    }

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getCount2() {
        return count2;
    }

    public int getCount3() {
        return count3;
    }

    public int getCrowdCount() {
        return crowdCount;
    }

    public long getDelay() {
        return delay;
    }

    public String getDescription() {
        return description;
    }

    public String getDetail() {
        return detail;
    }

    public long getElapsedMillis() {
        return elapsedMillis;
    }

    public long getElapsedMillis2() {
        return elapsedMillis2;
    }

    public long getElapsedTime() {
        return elapsedTime;
    }

    public long getElapsedUptime() {
        return elapsedUptime;
    }

    /**
     * Autoboxes the primitive field, so it never returns null. Before setEnabled it gives
     * Boolean.FALSE, unlike getFlagged, which gives null.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public String getExtraValue() {
        return extraValue;
    }

    public String getFilled() {
        return filled;
    }

    public String getFilledSinceBaseline() {
        return filledSinceBaseline;
    }

    public Boolean getFlagged() {
        return flagged;
    }

    public Boolean getFlagged2() {
        return flagged2;
    }

    public String getHost() {
        return host;
    }

    public String getId() {
        return id;
    }

    public long getInterval() {
        return interval;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    /** What the cache pool held for the ad's key when it was taken out (AdTaskFactory). */
    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel2() {
        return label2;
    }

    public String getLabel3() {
        return label3;
    }

    public String getLabel4() {
        return label4;
    }

    public int getLimit() {
        return limit;
    }

    public int getLimit2() {
        return limit2;
    }

    public String getLocation() {
        return location;
    }

    public String getMessage() {
        return message;
    }

    public String getNote() {
        return note;
    }

    public double getOffsetValue() {
        return offsetValue;
    }

    public String getOverrideSource() {
        return overrideSource;
    }

    public String getOverrideType() {
        return overrideType;
    }

    public String getOwner() {
        return owner;
    }

    public String getOwner2() {
        return owner2;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Returns the field itself, so a caller holding the result shares the stored list.
     */
    public ArrayList<String> getPages() {
        return pages;
    }

    public String getPath() {
        return path;
    }

    public String getPath2() {
        return path2;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPosName() {
        return posName;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Returns the Integer itself; unlike getPriority, it can be null.
     */
    public Integer getPriority2() {
        return priority2;
    }

    public int getPriority3() {
        return priority3;
    }

    public String getProtocol() {
        return protocol;
    }

    public int getQuality() {
        return quality;
    }

    public double getRatio2() {
        return ratio2;
    }

    public double getRatio3() {
        return ratio3;
    }

    public double getRatio4() {
        return ratio4;
    }

    public int getRemainingCapacity() {
        return remainingCapacity;
    }

    public long getRemainingDuration() {
        return remainingDuration;
    }

    public long getRemainingMillis() {
        return remainingMillis;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getSceneId() {
        return sceneId;
    }

    public Double getScore() {
        return score;
    }

    public double getScore3() {
        return score3;
    }

    public int getSize() {
        return size;
    }

    public String getSourceId() {
        return sourceId;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStgDisplayName() {
        return stgDisplayName;
    }

    public String getStgLabel() {
        return stgLabel;
    }

    public String getStgToken() {
        return stgToken;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSummary() {
        return summary;
    }

    public String getSummary2() {
        return summary2;
    }

    public String getSummary3() {
        return summary3;
    }

    public String getTag() {
        return tag;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getTitle4() {
        return title4;
    }

    public String getToken() {
        return token;
    }

    public String getToken3() {
        return token3;
    }

    public String getToken4() {
        return token4;
    }

    public String getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isActive2() {
        return active2;
    }

    public boolean isActive3() {
        return active3;
    }

    /**
     * Reads the same field as getEnabled. After setEnabled(true), both report true.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setCachePrice(double cachePrice) {
        this.cachePrice = cachePrice;
    }

    public void setCacheSnapshot(String cacheSnapshot) {
        this.cacheSnapshot = cacheSnapshot;
    }

    /**
     * Keeps the caller's list object. A null argument is stored too and replaces any earlier list.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
    }

    /**
     * Writes the primitive priority only; priority2 and priority3 keep their defaults.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Replaces the stored reference; the previous list is neither cleared nor merged with the new
     * one.
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    // What the ad sources record about a shown ad (their SDK's own details and the reward-activity checks).
    private boolean fallbackFlag;
    /**
     * Like fallbackFlag, a primitive that reads false until setLoadFlag runs.
     */
    private boolean loadFlag;
    /**
     * No setter exists here for zone or legacyLabel, so getZone and getLegacyLabel return null.
     */
    private String zone;
    private String legacyLabel;
    /**
     * Has both a getter and a setter; the value is stored as given.
     */
    private String linkValue;
    private String description3;
    private String subject;
    private String errorMessage;
    private String category2;

    /**
     * Writes the note field from the block above, which until now could only be read. getNote then
     * returns the last value stored.
     */
    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Updates the single field behind isEnabled and getEnabled, so the two always agree.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Named with get though it returns a primitive boolean; it reads the field as stored and is
     * false before setFallbackFlag.
     */
    public boolean getFallbackFlag() {
        return fallbackFlag;
    }

    public void setFallbackFlag(boolean fallbackFlag) {
        this.fallbackFlag = fallbackFlag;
    }

    public boolean getLoadFlag() {
        return loadFlag;
    }

    public void setLoadFlag(boolean loadFlag) {
        this.loadFlag = loadFlag;
    }

    public String getZone() {
        return zone;
    }

    public String getLegacyLabel() {
        return legacyLabel;
    }

    public String getLinkValue() {
        return linkValue;
    }

    /**
     * Stores the value as passed, null included, replacing any earlier link value.
     */
    public void setLinkValue(String linkValue) {
        this.linkValue = linkValue;
    }

    /**
     * Like the setters that follow, it stores its argument without any check on content or length.
     */
    public void setDescription3(String description3) {
        this.description3 = description3;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Separate from category in the block above; setting one leaves the other unchanged.
     */
    public void setCategory2(String category2) {
        this.category2 = category2;
    }
}
