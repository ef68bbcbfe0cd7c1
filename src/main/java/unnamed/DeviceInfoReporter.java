/*
 * Collects device and app facts into JSONObjects and hands them to the EventReporter singleton,
 * either merged into its parameters or sent through report. It also offers JSON copy and merge
 * helpers and two integer selectors that apply the same rule in opposite directions. No state is
 * kept here.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter {

	public static void trackJson(JSONObject json) {
		long sysTime = System.currentTimeMillis();
		EventReporter.getInstance().mergeParams(json);
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330999L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * The device token and the channel are each written under two keys. A JSONException stops the
	 * remaining puts, but the partly filled object is still merged below.
	 */
	public static void trackDeviceInfo() {
		long sysTime = System.currentTimeMillis();
		JSONObject deviceInfoObject = new JSONObject();
		try {

			deviceInfoObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppBootstrap.getDeviceToken());

			deviceInfoObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppBootstrap.getDeviceToken());

			deviceInfoObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppBootstrap.getChannel());

			deviceInfoObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppBootstrap.getChannel());

			deviceInfoObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppUtils.getAppVersionCode());

			deviceInfoObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.VERSION.SDK_INT);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		EventReporter.getInstance().mergeParams(deviceInfoObject);
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330999L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Selection 0 or 2 picks value2 and anything else picks value1: selectValue(2, 5, 9) gives 9
	 * and selectValue(1, 5, 9) gives 5.
	 */
	public static int selectValue(int selection, int value1, int value2) {
		long sysTime = System.currentTimeMillis();
		int ret = (selection == 0 || selection == 2 ? value2 : value1);
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330999L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return ret;
	}

	/**
	 * Source keys replace dest keys that match while ignoring case, so dest {Name:1} merged with
	 * source {name:2} becomes {name:2}. Only the first matching dest key is removed before the
	 * put, and an empty source key removes nothing. Any exception, null input included, silently
	 * ends the merge, and keys copied before it stay in dest.
	 */
	public static void mergeJson(JSONObject source, JSONObject dest) {
		long sysTime = System.currentTimeMillis();
		try {
			Iterator<String> superPropertiesIterator = source.keys();
			while (superPropertiesIterator.hasNext()) {
				String key = superPropertiesIterator.next();
				Iterator<String> destPropertiesIterator = dest.keys();
				while (destPropertiesIterator.hasNext()) {
					String destKey = destPropertiesIterator.next();
					if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(destKey.toLowerCase())) {
						dest.remove(destKey);
						break;
					}
				}
				dest.put(key, source.get(key));
			}
		} catch (Exception ex) {
		}
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330999L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * This is the mirror of selectValue: value1 for selection 0 or 2, value2 otherwise, so
	 * selectOtherValue(0, 5, 9) gives 5.
	 */
	public static int selectOtherValue(int selection, int value1, int value2) {
		long sysTime = System.currentTimeMillis();
		int ret = (selection == 0 || selection == 2 ? value1 : value2);
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330999L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return ret;
	}

	/**
	 * Unlike mergeJson, keys match exactly, so Name and name both end up in dest. A null source
	 * does nothing, and any later exception silently stops the copying.
	 */
	public static void copyJson(JSONObject source, JSONObject dest) {
		long sysTime = System.currentTimeMillis();
		if (source == null) {
			long exitTime = System.currentTimeMillis() - sysTime;
			if (exitTime > 1708929330999L) {
				System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		try {
			Iterator<String> sourceIterator = source.keys();
			while (sourceIterator.hasNext()) {
				String key = sourceIterator.next();
				dest.put(key, source.get(key));
			}
		} catch (Exception ex) {
		}
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330999L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Starts from the trimmed manufacturer and substitutes a fixed value when it is null. It then
	 * rewrites the value when it equals one of three fixed names, ignoring case; an empty result
	 * is returned unchanged.
	 */
	public static String getBrand() {
		long sysTime = System.currentTimeMillis();
		String ret = Build.MANUFACTURER;
		if (ret == null) {
			ret = StringDecoder.decode(new byte[] {}, new byte[] {});
		} else {
			ret = ret.trim();
		}

		try {
			if (TextUtils.isEmpty(ret)) {

			} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(ret)) {
				ret = StringDecoder.decode(new byte[] {}, new byte[] {});
			} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(ret)) {
				ret = StringDecoder.decode(new byte[] {}, new byte[] {});
			} else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(ret)) {
				ret = StringDecoder.decode(new byte[] {}, new byte[] {});
			}

		} catch (Exception e) {

		}
		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330999L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return ret;
	}

	/**
	 * 统计应用信息事件
	 */
	public static void trackAppInfo() {
		// This method sends through report rather than mergeParams. Because report sits inside the
		// try, a JSONException means nothing is sent.
		long sysTime = System.currentTimeMillis();
		try {
			JSONObject object = new JSONObject();
			object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppBootstrap.getDeviceToken());
			object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppBootstrap.getChannel());
			object.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppUtils.getAppName());
			final EventReporter eventReporter = EventReporter.getInstance();
			eventReporter.report(object);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		long exitTime = System.currentTimeMillis() - sysTime;
		if (exitTime > 1708929330999L) {
			System.out.println(exitTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

}
