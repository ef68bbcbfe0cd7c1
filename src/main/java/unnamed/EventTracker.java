/*
 * Collects tracked events into a StatWriter and batches their delivery through a delayed run on an
 * Android Handler. The constructor sends init, issues a check with a count of 1, then schedules
 * the first flush. Each send stores the event, asks for a check with BATCH_SIZE and schedules a
 * flush through onStateChanged. The flushScheduled flag allows one pending post at a time, and run
 * clears it before triggering the writer's check.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class EventTracker implements JsonSender, Runnable, StateListener2 {
  /**
   * Count passed to sendCheckMessage after every saved event.
   */
  private static final int BATCH_SIZE = 20;

  /**
   * 15 seconds, that is 15000 ms, between the first state change with no flush pending and run.
   */
  private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);

  private final StatWriter queue;

  /**
   * True from the post in onStateChanged until run starts; volatile so the Handler thread's reset
   * is seen by callers.
   */
  private volatile boolean flushScheduled;

  /**
   * Set to null by cancelScheduledFlush, after which it is no longer used to remove callbacks.
   */
  private Handler handler;

  public EventTracker(JsonCallback2 callback2) {
    queue = new StatWriter(callback2, this);
    handler = StatHelper.newDefaultHandler(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    // Order matters: the writer is initialized before any check, and the first flush is scheduled
    // last.
    queue.sendInit();
    queue.sendCheckMessage(1);
    onStateChanged(1);
  }

  @Override
  public void onStateChanged(final int state) {
    final long mark = System.currentTimeMillis();
    StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
    // A flush is already pending, so no second post is made; every event within the 15 seconds
    // shares that one run.
    if (flushScheduled) {
      final long dt = System.currentTimeMillis() - mark;
      if (dt > 1708929330409L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    // Set before posting, so a call made before the delay ends sees the flag and returns early.
    flushScheduled = true;
    StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
    handler.postDelayed(this, FLUSH_DELAY_MILLIS);
    final long dt = System.currentTimeMillis() - mark;
    if (dt > 1708929330409L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public void deleteNamedStats(JSONObject response) {
    final long mark = System.currentTimeMillis();
    queue.deleteNamedStats(response);
    final long dt = System.currentTimeMillis() - mark;
    if (dt > 1708929330409L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void flush() {
    final long mark = System.currentTimeMillis();
    queue.triggerCheck();
    final long dt = System.currentTimeMillis() - mark;
    if (dt > 1708929330409L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void send(String event, JSONObject props) {
    final long mark = System.currentTimeMillis();
    queue.saveStat(event, props);
    // Issues a check with the batch size after every stored event, in addition to the timed flush.
    queue.sendCheckMessage(BATCH_SIZE);
    onStateChanged(3);
    final long dt = System.currentTimeMillis() - mark;
    if (dt > 1708929330409L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public void cancelScheduledFlush() {
    final long mark = System.currentTimeMillis();
    // Acts only while a flush is pending and the handler has not already been cleared.
    if (flushScheduled && handler != null) {
      handler.removeCallbacks(this);
      handler = null;
    }
    final long dt = System.currentTimeMillis() - mark;
    if (dt > 1708929330409L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override
  public void run() {
    final long mark = System.currentTimeMillis();
    // Cleared before the check, so a state change during or after it schedules a fresh flush.
    flushScheduled = false;
    queue.triggerCheck();
    final long dt = System.currentTimeMillis() - mark;
    if (dt > 1708929330409L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  // The permission screen's events (JYCheckPermissionActivity). No event is named for them, so nothing is
  // sent.

  public static void trackStorageRequestShown() {
  }

  public static void trackPhoneStateRequestShown() {
  }

  public static void trackPermissionPageClosed(boolean closed) {
  }

  public static void trackStoragePermission(boolean granted) {
  }

  public static void trackPhoneStatePermission(boolean granted) {
  }
}
