/*
 * A lazily created singleton that forwards ad events to a fixed pair of reporters, a ViewAdHandler
 * followed by an EventSampler. Event and error calls reach every reporter. Load calls stop at the
 * first reporter that returns a positive value. Layout calls pass different arguments to each
 * reporter type. logEvent only writes a local log line made of a prefix and the given tag, and
 * calls no reporter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdEventDispatcher2 {
    /**
     * Filled once in the constructor and not changed by any method shown, so list order decides
     * which reporter answers dispatchLoad first.
     */
    private ArrayList<EventReporter4> handlers;
    private static volatile AdEventDispatcher2 instance;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to other
     * threads, and the second null check inside the lock stops two threads that both saw null from
     * each creating one.
     */
    public static AdEventDispatcher2 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdEventDispatcher2.class) {
                try {
                    if (instance == null) {
                        instance = new AdEventDispatcher2();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1708929330800L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    throw e;
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929330800L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return instance;
    }

    public AdEventDispatcher2() {
        this.handlers = new ArrayList<>();
        this.handlers.add(new ViewAdHandler());
        this.handlers.add(new EventSampler());
    }

    public void logEvent(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[0], new byte[0]) + str, str2);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330800L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public void dispatchEvent(String str, String str2, String str3, int i, String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator it = this.handlers.iterator();
        while (it.hasNext()) {
            ((EventReporter4) it.next()).reportEvent(str, str2, str3, i, str4);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330800L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Calls reportError on every reporter in list order, with the same three arguments.
     */
    public void dispatchStatus(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator it = this.handlers.iterator();
        while (it.hasNext()) {
            ((EventReporter4) it.next()).reportError(str, str2, str3);
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330800L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Asks reporters in list order and returns the first result above zero; zero or negative
     * results are skipped. For example, if ViewAdHandler returns 0 and EventSampler returns 3, the
     * result is 3. If no reporter returns a positive value, the result is 0.
     */
    public int dispatchLoad(String str, String str2, String str3, boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator it = this.handlers.iterator();
        while (it.hasNext()) {
            int submit = ((EventReporter4) it.next()).submit(str, str2, str3, z, z2);
            if (submit > 0) {
                currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis > 1708929330800L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return submit;
            }
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330800L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return 0;
    }

    /**
     * i and i2 go only to ViewAdHandler, while i3 and list go only to EventSampler. A reporter of
     * any other type would be skipped silently.
     */
    public void dispatchLayout(int i, int i2, int i3, List<String> list) {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator it = this.handlers.iterator();
        while (it.hasNext()) {
            EventReporter4 eventReporter4 = (EventReporter4) it.next();
            if (eventReporter4 instanceof ViewAdHandler) {
                ((ViewAdHandler) eventReporter4).configure(i, i2);
            } else if (eventReporter4 instanceof EventSampler) {
                ((EventSampler) eventReporter4).configure(i3, list);
            }
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1708929330800L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
