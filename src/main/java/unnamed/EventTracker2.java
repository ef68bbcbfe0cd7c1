/*
 * Builds JSON analytics events and hands each one to SensorsTracker.trackEvent, keeping in the
 * shared static lastState a float code for the most recent step reported. Every report method
 * starts from buildEventJson, which writes the given name, an integer event number and the cached
 * isDebugEnabled result; helpers then add an environment value, elapsed-time fields, the referrer
 * or a key/value pair. One-shot events are gated by AtomicBoolean compareAndSet, so only the first
 * caller sends. The start and foreground events are ordered: reportForeground before reportStart
 * only sets startPending, and reportStart later calls back into reportForeground once.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件埋点2
 */
public class EventTracker2 {

    // 状态值
    public static final float STATE_1 = 1;

    /**
     * Sub-codes of step 2; reportEventTwoOne to reportEventTwoFive and reportStateOne to
     * reportStateFive store these in lastState, and the two codes of each pair tell which branch
     * of the boolean argument was taken.
     */
    public static final float STATE_2_1 = 2.1F;
    public static final float STATE_2_2 = 2.2F;
    public static final float STATE_2_21 = 2.21F;
    public static final float STATE_2_22 = 2.22F;
    public static final float STATE_2_31 = 2.31F;
    public static final float STATE_2_32 = 2.32F;
    public static final float STATE_2_3 = 2.3F;
    public static final float STATE_2_4 = 2.4F;
    public static final float STATE_2_41 = 2.41F;
    public static final float STATE_2_42 = 2.42F;
    public static final float STATE_2_5 = 2.5F;
    public static final float STATE_2_51 = 2.51F;
    public static final float STATE_2_52 = 2.52F;
    public static final float STATE_2_11 = 2.11F;
    public static final float STATE_2_12 = 2.12F;

    /**
     * Step codes are floats so that sub-steps sort between whole steps, e.g. 2.41 lies between 2
     * and 3; reportLimitedEvent and reportLimitedEventB only compare lastState with ranges, so
     * float rounding of values like 2.1F does not affect them.
     */
    public static final float STATE_2 = 2;

    public static final float STATE_3 = 3;

    /**
     * Stored by reportMergedExtraB, reportMergedExtra and reportSecondaryMerge respectively; only
     * one of them can ever be stored, because the three share stateEventSent.
     */
    public static final float STATE_4_1 = 4.1F;
    public static final float STATE_4_2 = 4.2F;
    public static final float STATE_4_3 = 4.3F;

    /**
     * Stored by reportFlagEventFiveB and reportFlagEventFive; only one of them can be stored,
     * because both share eventFiveSent.
     */
    public static final float STATE_5_1 = 5.1F;
    public static final float STATE_5_2 = 5.2F;

    /**
     * Stored by reportStart and reportForeground; 7 is the upper bound that closes
     * reportLimitedEvent's range.
     */
    public static final float STATE_6 = 6;

    public static final float STATE_7 = 7;

    public static final float STATE_8 = 8;

    public static final float STATE_9 = 9;

    public static final float STATE_10 = 10;

    // 缓存的开关值
    public static Boolean cachedEnabled;
    // 最近一次上报的状态
    public static float lastState;
    /**
     * Each timestamp is in epoch milliseconds, and 0 means it has not been recorded yet.
     * launchMillis, appStartMillis and sessionStartMillis are set once by their record methods;
     * flagStartMillis is set by the first foreground event.
     */
    public static long launchMillis;
    public static long appStartMillis;
    public static long sessionStartMillis;
    public static long flagStartMillis;
    public static final String defaultEventName = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultSourceName = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 来源
    public static String referrerSource = "";

    // 启动事件发送前是否已请求前台事件
    public static final AtomicBoolean startPending = new AtomicBoolean(false);
    // 启动事件是否已发送
    public static final AtomicBoolean startReported = new AtomicBoolean(false);
    // 前台事件是否已发送
    public static final AtomicBoolean foregroundReported = new AtomicBoolean(false);
    // 限制事件是否已发送
    public static final AtomicBoolean limitEventSent = new AtomicBoolean(false);
    // 事件4是否已发送
    public static final AtomicBoolean stateEventSent = new AtomicBoolean(false);
    // 事件5是否已发送
    public static final AtomicBoolean eventFiveSent = new AtomicBoolean(false);
    // 事件3是否已发送
    public static final AtomicBoolean flagEventSent = new AtomicBoolean(false);
    public static final AtomicBoolean unusedGuard = new AtomicBoolean(false);

    /**
     * 记录事件3时刻
     */
    public static void recordLaunchTime() {
        // The zero check makes the first call win; later calls leave the recorded time unchanged,
        // so the intervals measured from it stay anchored to the first event.
        if (launchMillis == 0L) {
            launchMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + launchMillis;
        }

    }

    /**
     * 记录启动事件时刻
     */
    public static void recordSessionStart() {
        // Set once, from reportStart; reportForeground reads it to report the time elapsed since
        // the start event.
        if (sessionStartMillis == 0L) {
            sessionStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionStartMillis;
        }

    }

    /**
     * 记录开始时刻
     */
    public static void recordAppStart() {
        // Set once; addTimings always measures its first interval from this value.
        if (appStartMillis == 0L) {
            appStartMillis = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + appStartMillis;
        }

    }

    /**
     * Reads the policy setting from SettingsManager only on the first call and caches it. Every
     * buildEventJson call goes through here, so the value is fixed for the rest of the process
     * unless resetDebugFlag replaces it with FALSE.
     */
    public static boolean isDebugEnabled() {
        if (cachedEnabled == null) {
            cachedEnabled = SettingsManager.getInstance().hasAcceptedPolicy();
        }

        return cachedEnabled;
    }

    /**
     * Goes through startAllTracking to reportForeground, so it is held back by the same start
     * gate: before reportStart it only sets startPending.
     */
    public static void startTracking() {
        startAllTracking();
    }

    /**
     * 上报事件1
     */
    public static void reportEventOne() {
        // Not gated, so every call sends again; setting lastState to 1 opens the lower bound that
        // both limited-event methods require.
        JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        lastState = 1;
    }

    /**
     * 上报事件2
     */
    public static void reportEventTwo() {
        JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        lastState = 2;
    }

    /**
     * 上报事件2—1
     */
    public static void reportEventTwoOne() {
        // Event number 50 is shared by the five reportEventTwo methods, which differ only in the
        // lastState code they store. The value is an empty literal, so addOptionalFields writes
        // the key field and skips the value field.
        JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = "";
        addOptionalFields(event, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        lastState = 2.1F;
    }

    /**
     * 上报事件2—2
     */
    public static void reportEventTwoTwo() {
        JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = "";
        addOptionalFields(event, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        lastState = 2.2F;
    }

    /**
     * 上报事件2—3
     */
    public static void reportEventTwoThree() {
        JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = "";
        addOptionalFields(event, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        lastState = 2.3F;
    }

    /**
     * 上报事件2—4
     */
    public static void reportEventTwoFour() {
        JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = "";
        addOptionalFields(event, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        lastState = 2.4F;
    }

    /**
     * 上报事件2—5
     */
    public static void reportEventTwoFive() {
        JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = "";
        addOptionalFields(event, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        lastState = 2.5F;
    }

    /**
     * 上报事件3，只发送一次
     */
    public static void reportFlagEventThree(boolean isDebuggerAttached) {
        // Only the first caller, on any thread, builds and sends; every later call does nothing,
        // and lastState and launchMillis are left as they are.
        if (flagEventSent.compareAndSet(false, true)) {
            JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);

            try {
                // If the flag cannot be added, the exception is logged and the event is still sent
                // without it.
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDebuggerAttached);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            lastState = 3;
            // Runs after sending, so launchMillis marks this event; from then on addTimings also
            // writes the interval since launch.
            recordLaunchTime();
        }

    }

    /**
     * 合并属性后上报事件4，只发送一次
     *
     * @param extra 设置的属性
     */
    public static void reportMergedExtraB(JSONObject extra) {
        // The three merge methods share stateEventSent, so whichever runs first sends and stores
        // its 4.x code, and the other two become no-ops.
        boolean firstTime = stateEventSent.compareAndSet(false, true);
        if (firstTime) {
            JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            // Copying after buildEventJson lets a key in extra overwrite a base field of the same
            // name; addTimings runs afterwards, so its timing fields overwrite any same-named keys
            // from extra.
            copyAllKeys(event, extra);
            addTimings(event);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            lastState = 4.1F;
        }

    }

    /**
     * 合并属性后上报事件4，只发送一次
     *
     * @param extra 设置的属性
     */
    public static void reportMergedExtra(JSONObject extra) {
        // Same as reportMergedExtraB apart from the stored code 4.2.
        boolean firstTime = stateEventSent.compareAndSet(false, true);
        if (firstTime) {
            JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllKeys(event, extra);
            addTimings(event);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            lastState = 4.2F;
        }

    }

    /**
     * 合并属性后上报事件4，只发送一次
     *
     * @param extra 设置的属性
     */
    public static void reportSecondaryMerge(JSONObject extra) {
        // Same as reportMergedExtraB apart from the stored code 4.3.
        boolean firstTime = stateEventSent.compareAndSet(false, true);
        if (firstTime) {
            JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            copyAllKeys(event, extra);
            addTimings(event);
            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            lastState = 4.3F;
        }

    }

    /**
     * 上报事件5，只发送一次
     */
    public static void reportFlagEventFiveB(boolean isTruth) {
        // Shares eventFiveSent with reportFlagEventFive, so only one event 5 is sent per process;
        // the two methods differ only in the stored code.
        boolean firstTime = eventFiveSent.compareAndSet(false, true);
        if (firstTime) {
            JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addTimings(event);

            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isTruth);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            lastState = 5.1F;
        }

    }

    /**
     * 上报事件5，只发送一次
     */
    public static void reportFlagEventFive(boolean isCool) {
        // Twin of reportFlagEventFiveB; here lastState becomes 5.2.
        boolean firstTime = eventFiveSent.compareAndSet(false, true);
        if (firstTime) {
            JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addTimings(event);

            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isCool);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            lastState = 5.2F;
        }

    }

    /**
     * One-shot start event. It also releases a foreground event that was requested earlier.
     */
    public static void reportStart() {
        boolean firstTime = startReported.compareAndSet(false, true);
        if (firstTime) {
            // Read before sending, so the event records whether reportForeground had already been
            // requested. Example: reportForeground() first sets startPending; reportStart() then
            // sends event 6 with true, and right after that event 7 goes out.
            boolean pending = startPending.get();
            JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
            addNetworkType(event);

            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pending);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            lastState = 6;
            // Must run before the deferred foreground call below, so that reportForeground finds
            // sessionStartMillis set and adds the elapsed-time field.
            recordSessionStart();
            // 启动事件之前已请求过前台事件，现在补发
            if (pending) {
                // startReported is already true at this point, so reportForeground takes its
                // sending branch instead of setting the pending flag again.
                startAllTracking();
            }
        }

    }

    /**
     * Before the start event, this only records the request; reportStart replays it. After the
     * start event, the first call sends event 7 and later calls do nothing.
     */
    public static void reportForeground() {
        if (!startReported.get()) {
            startPending.set(true);
        } else {
            boolean firstTime = foregroundReported.compareAndSet(false, true);
            if (firstTime) {
                // Set before sending; addFlagStartTime in the limited events measures from this
                // time.
                flagStartMillis = System.currentTimeMillis();
                JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
                addNetworkType(event);

                try {
                    // The interval is added only once a start time exists; zero means reportStart
                    // has not recorded one.
                    if (sessionStartMillis > 0L) {
                        event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - sessionStartMillis);
                    }

                    addReferrer(event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
                lastState = 7;
            }

        }
    }

    /**
     * Sends only while lastState is in [1, 7): after some step has been reported but before the
     * foreground event. It shares limitEventSent with reportLimitedEventB, so at most one of the
     * two is ever sent, and neither changes lastState.
     */
    public static void reportLimitedEvent(@NonNull String limitEvent) {
        if (lastState >= 1) {
            // Because of the &&, the compareAndSet runs only when lastState is below 7, so a call
            // outside the range does not use up the one-shot flag. Example: at lastState 7 nothing
            // happens, and a later call made after lastState drops back to 1 can still send.
            if (lastState < 7 && limitEventSent.compareAndSet(false, true)) {
                JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                addTimings(event);

                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), limitEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                addReferrer(event);
                addFlagStartTime(event);
                SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            }

        }
    }

    /**
     * Like reportLimitedEvent, but with event number 10 and an upper bound of 8, so it can still
     * send after the foreground event has set lastState to 7.
     */
    public static void reportLimitedEventB(@NonNull String limitEvent) {
        if (lastState >= 1) {
            if (lastState < 8 && limitEventSent.compareAndSet(false, true)) {
                JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
                addTimings(event);

                try {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), limitEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                addReferrer(event);
                addFlagStartTime(event);
                SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            }

        }
    }

    /**
     * Replaces the cached value, so isDebugEnabled returns false from now on without reading the
     * setting again.
     */
    public static void resetDebugFlag() {
        cachedEnabled = Boolean.FALSE;
    }

    /**
     * Event number 51 is shared by reportStateOne to reportStateFive. The flag selects one of two
     * fixed encoded values for the value field, and the matching 2.41 or 2.42 code is stored after
     * sending.
     */
    public static void reportStateOne(boolean flag) {
        JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = null;
        if (flag) {
            value = StringDecoder.decode(new byte[]{-44, -89, -75, -33, -76, -71}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{-41, -68, -85, -34, -117, -85}, new byte[]{});
        }
        addOptionalFields(event, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        if (flag) {
            lastState = 2.41F;
        } else {
            lastState = 2.42F;
        }
    }

    /**
     * Same pattern, storing 2.51 or 2.52.
     */
    public static void reportStateTwo(boolean flag) {
        JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = null;
        if (flag) {
            value = StringDecoder.decode(new byte[]{-44, -89, -75, -33, -76, -71}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{-41, -68, -85, -34, -117, -85}, new byte[]{});
        }

        addOptionalFields(event, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        if (flag) {
            lastState = 2.51F;
        } else {
            lastState = 2.52F;
        }
    }

    /**
     * Same pattern, storing 2.31 or 2.32.
     */
    public static void reportStateThree(boolean flag) {
        JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = null;
        if (flag) {
            value = StringDecoder.decode(new byte[]{-44, -89, -75, -33, -76, -71}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{-41, -68, -85, -34, -117, -85}, new byte[]{});
        }

        addOptionalFields(event, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        if (flag) {
            lastState = 2.31F;
        } else {
            lastState = 2.32F;
        }
    }

    /**
     * Same pattern, storing 2.21 or 2.22.
     */
    public static void reportStateFour(boolean flag) {
        JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = null;
        if (flag) {
            value = StringDecoder.decode(new byte[]{-44, -89, -75, -33, -76, -71}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{-41, -68, -85, -34, -117, -85}, new byte[]{});
        }
        addOptionalFields(event, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        if (flag) {
            lastState = 2.21F;
        } else {
            lastState = 2.22F;
        }
    }

    /**
     * Same pattern, storing 2.11 or 2.12.
     */
    public static void reportStateFive(boolean isCool) {
        JSONObject event = buildEventJson(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        String value = null;
        if (isCool) {
            value = StringDecoder.decode(new byte[]{-44, -89, -75, -33, -76, -71}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{-41, -68, -85, -34, -117, -85}, new byte[]{});
        }
        addOptionalFields(event, key, value);
        SensorsTracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        if (isCool) {
            lastState = 2.11F;
        } else {
            lastState = 2.12F;
        }
    }

    /**
     * 设置来源，只在尚未设置时生效
     *
     * @param newSource 来源
     */
    public static void setReferrer(String newSource) {
        // The first non-empty source wins: null or empty input is ignored, and once a source is
        // set it is never replaced. Example: setReferrer("a") and then setReferrer("b") leaves
        // "a".
        if (TextUtils.isEmpty(referrerSource) && !TextUtils.isEmpty(newSource)) {
            referrerSource = newSource;
        }

    }

    /**
     * 添加通用字段
     *
     * @param obj         对象
     * @param targetKey   要添加的key
     * @param targetValue 要添加的值
     */
    public static void addOptionalFields(@NonNull JSONObject obj, @NonNull String targetKey, String targetValue) {
        // A null object is skipped despite the annotation. Key and value go under two separate
        // fixed field names, each written only when non-empty, and any exception is only logged.
        if (obj != null) {
            try {
                if (!TextUtils.isEmpty(targetKey)) {
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), targetKey);
                }

                if (!TextUtils.isEmpty(targetValue)) {
                    obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), targetValue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 复制所有数据
     *
     * @param mTargetJson 目标
     * @param mSourceJson 来源
     */
    public static void copyAllKeys(JSONObject mTargetJson, JSONObject mSourceJson) {
        // A null target or source makes this a no-op. Same-named keys in the target are
        // overwritten, and an exception ends the loop silently, keeping the keys copied before it.
        if (mTargetJson != null && mSourceJson != null) {
            try {
                Iterator<String> it = mSourceJson.keys();

                while (it.hasNext()) {
                    String key = it.next();
                    mTargetJson.put(key, mSourceJson.get(key));
                }
            } catch (Exception e) {
            }

        }
    }

    @NonNull
    public static JSONObject buildEventJson(@NonNull String defaultEvent, int eventNum) {
        // Never returns null; if a put fails, the exception is logged and the object is returned
        // with the fields written before the failure.
        JSONObject mIntaInfo = new JSONObject();
        try {
            mIntaInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), defaultEvent);
            mIntaInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventNum);
            // The first event built triggers the one-time read of the policy setting.
            mIntaInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isDebugEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return mIntaInfo;
    }

    /**
     * 添加运行环境
     *
     * @param event 事件
     */
    public static void addNetworkType(@NonNull JSONObject event) {
        if (event != null) {
            // Three possible values: a rooted or emulated device takes the first regardless of the
            // ad setting, and otherwise canShowAds chooses between the other two.
            String mRunEnviron = DeviceInfo3.isRootedOrEmulator()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : (SettingsManager.getInstance().canShowAds()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mRunEnviron);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 添加时间间隔
     *
     * @param event 事件
     */
    public static void addTimings(@NonNull JSONObject event) {
        if (event != null) {
            try {
                // One clock reading feeds both intervals, so they are measured at the same
                // instant.
                long currentTime = System.currentTimeMillis();
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime - appStartMillis);
                // The interval since launch is added only once reportFlagEventThree has recorded
                // launchMillis.
                if (launchMillis > 0L) {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTime - launchMillis);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 添加距前台事件的时间间隔
     *
     * @param event 事件
     */
    public static void addFlagStartTime(@NonNull JSONObject event) {
        if (event != null) {
            try {
                // Added only after reportForeground has set flagStartMillis.
                if (flagStartMillis > 0L) {
                    event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - flagStartMillis);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 添加来源
     *
     * @param event 事件
     */
    public static void addReferrer(@NonNull JSONObject event) {
        // Skipped while setReferrer has not stored a non-empty source.
        if (event != null && !TextUtils.isEmpty(referrerSource)) {
            try {
                event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referrerSource);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The single route into reportForeground, used by startTracking, stopTracking and the deferred
     * replay in reportStart.
     */
    private static void startAllTracking() {
        reportForeground();
    }

    /**
     * Also reaches reportForeground, so before the start event it only sets startPending, and
     * after the foreground event has been sent it does nothing.
     */
    public static void stopTracking() {
        startAllTracking();
    }
}
