/*
 * Tracks app sessions through activity lifecycle callbacks. Pausing an activity stores the current
 * time in clock. Starting an activity checks whether more than clock's default timeout has passed
 * since that stored time. If it has, the tracker makes sure a session id string exists, clears the
 * session flag, and reports an event whose params say whether this instance has reported before
 * and which activity class started. The created, destroyed, resumed, saved-state and stopped
 * callbacks change no state.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String logTag;
    /**
     * Starts false and becomes true after the first successful report, so only the first event
     * from this instance carries false.
     */
    private boolean eventSent = false;
    /**
     * Holds the session id string, which is written only while it is empty.
     */
    private TimedValueStore prefStore = new TimedValueStore();
    /**
     * The flag is turned off on every start that follows an expired gap.
     */
    private FlagStore sessionFlags = new FlagStore();
    /**
     * Supplies the last pause time and the timeout that isSessionExpired compares against.
     */
    private LastTimestampStore clock = new LastTimestampStore();

    // True when more time than the timeout has passed since the last recorded pause.
    private boolean isSessionExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        // The current time is clamped up to a fixed constant before the stored pause time is
        // subtracted. Math.abs makes a stored time in the future count as a gap too. Example:
        // pause at 1000, timeout 300, now 1500 gives 500 > 300, so the session has expired.
        boolean expired = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - this.clock.getTimestamp()) > this.clock.getDefaultTimeout();
        LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    private void ensureSessionId() {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so an id that already exists survives later
        // expirations.
        if (TextUtils.isEmpty(this.prefStore.getValue())) {
            this.prefStore.setValue(DateFormatUtils.format(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // This pause time is the reference point for the expiry check in the next
        // onActivityStarted.
        this.clock.setTimestamp(System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only a start after a long enough gap since the last pause reports an event. Starts in
        // quick succession report nothing.
        if (isSessionExpired()) {
            ensureSessionId();
            if (sessionFlags.isEnabled()) {
                sessionFlags.setEnabled(false);
            }
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.eventSent);
                // Any failure reading the class name is swallowed, so the event is still sent
                // without that key.
                try {
                    params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception e) {
                }
                // A JSONException from the first put skips both the report and the eventSent
                // update.
                EventReporter.getInstance().trackEventWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                this.eventSent = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330998L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static {
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
