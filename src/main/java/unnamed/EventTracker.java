package unnamed;

import android.os.Handler;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventTracker implements JsonSender, Runnable, StateListener2 {
  private static final int BATCH_SIZE = 20;

  private static final long FLUSH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);

  private final StatWriter queue;

  private volatile boolean flushScheduled;

  private Handler handler;

  public EventTracker(JsonCallback2 callback2) {
    queue = new StatWriter(callback2, this);
    handler = StatHelper.newDefaultHandler(StringDecoder.decode(new byte[]{},
            new byte[]{}));
    queue.sendInit();
    queue.sendCheckMessage(1);
    onStateChanged(1);
  }

  @Override
  public void onStateChanged(final int state) {
    final long mark = System.currentTimeMillis();
    StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
    if (flushScheduled) {
      final long dt = System.currentTimeMillis() - mark;
      if (dt > 1708929330409L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    flushScheduled = true;
    StatHelper.logElapsed(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
    handler.postDelayed(this, FLUSH_DELAY_MILLIS);
    final long dt = System.currentTimeMillis() - mark;
    if (dt > 1708929330409L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public void enqueue(JSONObject json) {
    final long mark = System.currentTimeMillis();
    queue.saveStatList(json);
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
    queue.sendCheckMessage(BATCH_SIZE);
    onStateChanged(3);
    final long dt = System.currentTimeMillis() - mark;
    if (dt > 1708929330409L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public void cancelScheduledFlush() {
    final long mark = System.currentTimeMillis();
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
    flushScheduled = false;
    queue.triggerCheck();
    final long dt = System.currentTimeMillis() - mark;
    if (dt > 1708929330409L) System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
  // The permission screen's events (JYCheckPermissionActivity), sent to the analytics SDK.

  public static void trackStorageRequestShown() {
    trackPermissionEvent("permission_storage_request_shown", null);
  }

  public static void trackPhoneStateRequestShown() {
    trackPermissionEvent("permission_phone_state_request_shown", null);
  }

  public static void trackPermissionPageClosed(boolean closed) {
    trackPermissionEvent("permission_page_closed", closed);
  }

  public static void trackStoragePermission(boolean granted) {
    trackPermissionEvent("permission_storage_result", granted);
  }

  public static void trackPhoneStatePermission(boolean granted) {
    trackPermissionEvent("permission_phone_state_result", granted);
  }

  private static void trackPermissionEvent(String event, Boolean result) {
    JSONObject properties = new JSONObject();
    try {
      if (result != null) {
        properties.put("result", result);
      }
    } catch (JSONException ignored) {
    }
    SensorsDataAPI.sharedInstance().track(event, properties);
  }
}
