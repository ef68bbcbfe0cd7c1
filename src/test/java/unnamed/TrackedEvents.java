package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The events the Sensors SDK tracks, as its public event listener hands them on: on the SDK's own threads, and only
 * once the app lets it collect (it holds back what it is given before).
 */
public final class TrackedEvents implements SAEventListener {
    private static final String MARK = "test_mark_";
    private final List<JSONObject> events = new CopyOnWriteArrayList<>();
    private int marks;
    private int from;

    public TrackedEvents() {
        SensorsDataAPI.sharedInstance().addEventListener(this);
    }

    /**
     * The events tracked since the last call, the test's own marks left out. The SDK hands events on in order, but a
     * mark tracked while it starts collecting may overtake those it held back, or be lost: the events are those
     * before a mark tracked after an earlier mark came through.
     */
    public List<JSONObject> await() throws InterruptedException {
        boolean oneCameThrough = false;
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; ) {
            String mark = MARK + marks++;
            SensorsDataAPI.sharedInstance().track(mark);
            int at = indexOf(mark);
            if (at >= 0 && oneCameThrough) {
                List<JSONObject> since = new ArrayList<>();
                for (JSONObject event : events.subList(from, at)) {
                    if (!event.optString("event").startsWith(MARK)) {
                        since.add(event);
                    }
                }
                from = at + 1;
                return since;
            }
            oneCameThrough |= at >= 0;
        }
        throw new AssertionError("the Sensors SDK handed on no event");
    }

    /** Where the mark came through, waiting 2 s at most; -1 if it didn't. */
    private int indexOf(String mark) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (int i = from; i < events.size(); i++) {
                if (mark.equals(events.get(i).optString("event"))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void trackEvent(JSONObject event) {
        events.add(event);
    }

    @Override
    public void login() {
    }

    @Override
    public void logout() {
    }

    @Override
    public void identify() {
    }

    @Override
    public void resetAnonymousId() {
    }
}
