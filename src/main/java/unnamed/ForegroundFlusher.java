/*
 * Wraps a BufferedJsonSender in a process-wide singleton that drops events the filter accepts and
 * forwards the rest. getInstance builds the instance once. initFilter must then install the
 * ResponseValidator, because send reads the filter on every call. initFilter also registers
 * activity lifecycle callbacks that count started activities. Whenever a stop leaves that count at
 * zero or below, the callbacks flush the delegate, so buffered data is pushed once no activity is
 * visible.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class ForegroundFlusher implements JsonSender {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads only a fully
     * constructed instance.
     */
    private static volatile ForegroundFlusher instance;
    /**
     * Receives every event the filter does not reject, and every flush.
     */
    private final JsonSender delegate;
    /**
     * Stays null until initFilter runs; send dereferences it with no check, so initFilter must
     * come before the first send.
     */
    private ResponseValidator filter;

    private ForegroundFlusher(Context application) {
        this.delegate = new BufferedJsonSender(application);
    }

    /**
     * Only the context from the first successful call is used to build the sender; contexts passed
     * on later calls are ignored.
     */
    public static ForegroundFlusher getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized(ForegroundFlusher.class) {
                    // This second check, inside the lock, makes two threads that both passed the
                    // outer check create just one instance.
                    if (instance == null) {
                        instance = new ForegroundFlusher(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330408L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }

        // Reads the volatile field once into a local, so the value returned is the one already
        // checked.
        ForegroundFlusher current = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return current;
    }

    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        // The flush is passed straight to the buffered sender; nothing is held here.
        this.delegate.flush();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void send(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // A true result means the event is rejected: it is only logged, and the delegate never
        // sees it. A false result forwards the event and its data unchanged.
        if (this.filter.validate(event, data)) {
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            this.delegate.send(event, data);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Each call replaces the filter and registers one more lifecycle callback with its own
     * counter. Two calls would therefore give two flushes per qualifying stop.
     */
    public void initFilter(ResponseValidator validator) {
        long startTime = System.currentTimeMillis();
        this.filter = validator;
        // The Application comes from the AppConfig2 component rather than from the context given
        // to getInstance.
        Application application = ComponentRegistry.getComponent(AppConfig2.class).getApplication();
        // Flushes pending data once no activity is started any more.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Activities started minus activities stopped since registration. It starts at 0, so
            // activities already started before initFilter are not counted.
            private int startedCount;

            private void flushIfNoneStarted() {
                long startTime = System.currentTimeMillis();
                // Example: A starts (1), B starts (2), A stops (1, no flush), then B stops (0,
                // flush). The check uses <= so a stop for an activity started before registration,
                // which drives the count to -1, still flushes.
                if (this.startedCount <= 0) {
                    ForegroundFlusher.this.flush();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330408L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            public void onActivityCreated(Activity activity, Bundle bundle) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330407L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            public void onActivityDestroyed(Activity activity) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330407L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            public void onActivityPaused(Activity activity) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330407L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            public void onActivityResumed(Activity activity) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330407L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330407L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            public void onActivityStarted(Activity activity) {
                long startTime = System.currentTimeMillis();
                // Counting starts, not resumes, means a flush happens only when an activity is
                // fully hidden, not when it is merely paused.
                ++this.startedCount;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330407L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            public void onActivityStopped(Activity activity) {
                long startTime = System.currentTimeMillis();
                // The decrement must come before the check, so that the last visible activity's
                // stop sees zero.
                --this.startedCount;
                this.flushIfNoneStarted();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1708929330407L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330408L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
