/*
 * Schedules one-shot and repeating broadcast alarms through AlarmManager and routes each firing
 * back to a callback chosen by request code. The constructor registers an AlarmReceiver for the
 * instance's action. setAlarm and setRepeatingAlarm build a broadcast PendingIntent that carries
 * the request code as an extra, hand it to AlarmManager, and record a PendingAlarm in
 * pendingAlarms under that code. When the broadcast arrives, the receiver looks the code up, drops
 * one-shot entries or re-arms repeating ones, and then calls the callback. pendingAlarms is the
 * shared state that hasAlarm, cancelAlarm and cancelAll read.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
	/**
	 * getIntExtra in the receiver returns this when the request-code extra is absent, and the
	 * lookup that follows then finds no entry unless a caller scheduled code -1 itself.
	 */
	public static final int INVALID_ID = -1;
	/**
	 * Extra key under which both scheduling methods store the request code, so the receiver can
	 * map a firing back to its entry.
	 */
	private static final String requestCodeExtra = StringDecoder.decode(new byte[] {}, new byte[] {});

	private Context context;
	private AlarmManager alarmManager = null;
	private AlarmReceiver receiver = null;
	/**
	 * Live alarms keyed by request code. An entry is added only after AlarmManager has accepted
	 * the PendingIntent, and it is removed by cancelAlarm or when a one-shot alarm fires.
	 */
	private SparseArray<PendingAlarm> pendingAlarms;
	private String action;

	public interface AlarmCallback {
		void onAlarm(int requestCode);
	}

	public AlarmScheduler(Context context, String action) {
		this.pendingAlarms = new SparseArray<PendingAlarm>();

		this.context = context;
		this.alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(new byte[] {},
				new byte[] {}));
		this.receiver = new AlarmReceiver();
		this.action = action;
		// Registration happens in the constructor, so each instance listens from creation on;
		// receiver and action must be assigned before this call.
		registerReceiver();
	}

	private void registerReceiver() {
		long sysTime = System.currentTimeMillis();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(this.action);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// From API 33 a runtime receiver must declare whether it is exported. Not exported
			// keeps other apps from sending this action to it, while the app's own alarm
			// PendingIntents still arrive.
			this.context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.context.registerReceiver(receiver, intentFilter);
		}
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330940L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Receives every broadcast for the registered action and dispatches it to the stored alarm.
	 */
	public class AlarmReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			long sysTime = System.currentTimeMillis();
			PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
			String action = intent.getAction();

			if (getAction(AlarmScheduler.this).equals(action)) {
				int requestCode = intent.getIntExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), INVALID_ID);
				// A missing extra gives INVALID_ID and an unknown or cancelled code gives null;
				// both end without calling any callback.
				PendingAlarm info = (PendingAlarm) getPendingAlarms(AlarmScheduler.this).get(requestCode);
				if (info != null) {
					// Bookkeeping runs before the callback, so a callback that calls setAlarm
					// again with the same code keeps its new entry instead of having it removed
					// afterwards.
					if (!info.repeating) {
						getPendingAlarms(AlarmScheduler.this).remove(requestCode);
					} else {
						try {
							// setExactAndAllowWhileIdle fires only once, so on API 23+ each firing
							// arms the next one; an interval of 60000 fired at time T schedules
							// T+60000. Any failure here is swallowed so the callback still runs.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
										System.currentTimeMillis() + info.interval, info.pendingIntent);
							}
						} catch (Throwable e) {
						}
					}
					info.callback.onAlarm(requestCode);
				}
			}
			long exitTime = System.currentTimeMillis() - sysTime;
			if (exitTime > 1708929330940L) {
				System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		}
	}

	/**
	 * These static accessors give the inner receiver the outer fields. This one returns a raw
	 * SparseArray, which is why the receiver casts its values to PendingAlarm.
	 */
	public static SparseArray getPendingAlarms(AlarmScheduler alarmScheduler) {
		long sysTime = System.currentTimeMillis();
		SparseArray sparseArray = alarmScheduler.pendingAlarms;
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330940L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return sparseArray;
	}

	public static String getAction(AlarmScheduler alarmScheduler) {
		long sysTime = System.currentTimeMillis();
		String ret = alarmScheduler.action;
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330940L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return ret;
	}

	public static AlarmManager getAlarmManager(AlarmScheduler alarmScheduler) {
		long sysTime = System.currentTimeMillis();
		AlarmManager alarmManager = alarmScheduler.alarmManager;
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330940L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return alarmManager;
	}

	public boolean hasAlarm(int requestCode) {
		long sysTime = System.currentTimeMillis();
		// True while an entry exists, which covers a pending one-shot alarm and a repeating alarm
		// between firings.
		boolean ret = pendingAlarms.get(requestCode) != null;
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330940L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return ret;
	}

	public void cancelAll() {
		long sysTime = System.currentTimeMillis();
		// Each stored PendingIntent is cancelled with AlarmManager; this loop leaves the
		// pendingAlarms map as it is.
		for (int index = 0; index < pendingAlarms.size(); ++index) {
			PendingAlarm info = pendingAlarms.valueAt(index);
			this.alarmManager.cancel(info.pendingIntent);
		}
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330940L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * A null callback throws IllegalArgumentException. Any other failure is printed and leaves
	 * pendingAlarms unchanged.
	 */
	public void setAlarm(int requestCode, long durationInMillis, boolean wakeup, AlarmCallback callback) {
		long sysTime = System.currentTimeMillis();
		if (callback == null) {
			long exitTime = System.currentTimeMillis() - sysTime;
			if (exitTime > 1708929330940L) {
				System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		try {
			Intent intent = new Intent(this.action);
			intent.putExtra(AlarmScheduler.requestCodeExtra, requestCode);

			PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// FLAG_UPDATE_CURRENT with the same action and request code yields the same
			// PendingIntent with refreshed extras, so scheduling a code twice replaces the earlier
			// alarm in AlarmManager, and the put below replaces its map entry.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			// Trigger time is wall-clock based: a duration of 5000 at time T fires at T+5000.
			// wakeup picks RTC_WAKEUP over RTC so that a sleeping device is woken.
			long triggerAtTime = System.currentTimeMillis() + durationInMillis;
			int alarmType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
			this.alarmManager.set(alarmType, triggerAtTime, pendingIntent);

			PendingAlarm info = new PendingAlarm(pendingIntent, callback, false, 0, 0);
			pendingAlarms.put(requestCode, info);
		} catch (Exception e) {
			e.printStackTrace();
		}
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330940L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public void cancelAlarm(int requestCode) {
		long sysTime = System.currentTimeMillis();
		PendingAlarm pendingAlarm = pendingAlarms.get(requestCode);
		if (pendingAlarm != null) {
			this.alarmManager.cancel(pendingAlarm.pendingIntent);
			pendingAlarms.remove(requestCode);
		}
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330940L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Same contract as setAlarm. timerIntervalInMillis is kept in the entry, and the receiver adds
	 * it on each re-arm.
	 */
	public void setRepeatingAlarm(int requestCode, long durationInMillis, long timerIntervalInMillis, boolean wakeup,
			AlarmCallback callback) {
		long sysTime = System.currentTimeMillis();
		if (callback == null) {
			long exitTime = System.currentTimeMillis() - sysTime;
			if (exitTime > 1708929330940L) {
				System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			throw new IllegalArgumentException(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}

		try {
			Intent intent = new Intent(this.action);
			intent.putExtra(AlarmScheduler.requestCodeExtra, requestCode);

			PushAutoTrackHelper.hookIntentGetBroadcast(context, requestCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			PushAutoTrackHelper.hookPendingIntentGetBroadcast(pendingIntent, context, requestCode, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);

			long triggerAtTime = System.currentTimeMillis() + durationInMillis;

			int alarmType = wakeup ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
			// All three branches pass RTC_WAKEUP, so the alarmType derived from wakeup is only
			// recorded in the entry. API 23+ arms one exact firing that the receiver repeats, API
			// 19 to 22 uses setWindow with the interval as the window length, and older levels use
			// setRepeating.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				this.alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent);
			} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				this.alarmManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtTime, timerIntervalInMillis,
						pendingIntent);
			} else {
				this.alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, timerIntervalInMillis,
						pendingIntent);
			}

			PendingAlarm info = new PendingAlarm(pendingIntent, callback, true, alarmType, timerIntervalInMillis);
			pendingAlarms.put(requestCode, info);
		} catch (Exception e) {
			e.printStackTrace();
		}
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330940L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Record kept for each request code; one-shot entries store 0 for both alarmType and interval.
	 */
	public class PendingAlarm {
		public PendingIntent pendingIntent;
		public AlarmCallback callback;
		public boolean repeating;
		public int alarmType;
		public long interval;

		public PendingAlarm(PendingIntent pendingIntent, AlarmCallback callback, boolean repeating, int alarmType,
				long interval) {
			this.pendingIntent = pendingIntent;
			this.callback = callback;
			this.repeating = repeating;
			this.alarmType = alarmType;
			this.interval = interval;
		}
	}

}
