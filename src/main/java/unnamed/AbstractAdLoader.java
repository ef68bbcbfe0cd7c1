/*
 * Abstract base for ad loaders that adds rate parsing, request building and reporting on top of
 * AdLoader. parseRate turns a percent string into a fraction kept in the rate field, and
 * getRateStatus later classifies that field using sentinel values and isFinished, which reads the
 * inherited loadStatus. buildRequestParameters and extractSourceInfo both feed DrawableLayer: the
 * first passes bid data from BidRecordCache, and the second passes string fields read by
 * reflection from the object that the createSource hook returns. collectStats and toDebugString
 * only read their arguments and return plain results.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.util.HashMap;

public abstract class AbstractAdLoader extends AdLoader {

	/**
	 * Initial value of rate (the smallest positive double), which getRateStatus treats as "never
	 * parsed" and then splits further by isFinished.
	 */
	private static final double RATE_MIN_VALUE = 5E-324D;

	/**
	 * Stored and returned by parseRate when its input is null or empty.
	 */
	private static final double RATE_NOT_SET = -1.0d;

	/**
	 * Stored when the input cannot be parsed as a double; getRateStatus puts it in the same branch
	 * as ordinary parsed rates.
	 */
	private static final double RATE_ERROR = -2.0d;

	/**
	 * Shared state: written by every parseRate call and read by getRateStatus, so the status
	 * always reflects the latest parse.
	 */
	private double rate = RATE_MIN_VALUE;

	public AbstractAdLoader(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem item, AdEventListener listener, AdSlotState state, final String concurrentFilters) {
		super(context, initializer, item, listener, state, concurrentFilters);
	}

	/**
	 * Compares the inherited loadStatus with 5, the only value this class counts as finished.
	 */
	public final boolean isFinished() {
		long startTime = System.currentTimeMillis();
		boolean isDone = loadStatus == 5;
		long currentTime = System.currentTimeMillis();
		if (currentTime - startTime > 1708929331190L) {
			System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return isDone;
	}

	/**
	 * Lists only the fields declared directly on the object's runtime class, not inherited ones,
	 * making each one accessible first. Entries are separated by a system property value. A read
	 * that throws IllegalAccessException prints null, and a null object throws
	 * NullPointerException at getClass.
	 */
	public String toDebugString(Object object) {
		long startTime = System.currentTimeMillis();
		Class clazz = object.getClass();
		StringBuilder stringBuilder = new StringBuilder();
		String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
		stringBuilder.append(clazz.getName());
		stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		stringBuilder.append(property);
		for (Field field : clazz.getDeclaredFields()) {
			field.setAccessible(true);
			stringBuilder.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			Object value = null;
			try {
				value = field.get(object);
			} catch (IllegalAccessException ignore) {
			}
			stringBuilder.append(value).append(property);
		}
		stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		String result = stringBuilder.toString();
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1708929331190L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public void reportError(int errorCode, String errorMsg) {
		long startTime = System.currentTimeMillis();
		// With no listener the error is dropped; a listener that is not an AdListener gets
		// onAdPrepared instead of an error callback.
		if (listener != null) {
			if (listener instanceof AdListener) {
				((AdListener) listener).onAdError(new ValueHolder(errorCode, errorMsg));
			} else {
				listener.onAdPrepared();
			}
		}
		long currentTime = System.currentTimeMillis();
		if (currentTime - startTime > 1708929331190L) {
			System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Treats the text as a percentage: "150" parses to 150.0 and stores 1.5, while "abc" stores
	 * and returns RATE_ERROR. Null or empty input stores RATE_NOT_SET, so any earlier parsed value
	 * is replaced in every case.
	 */
	public final double parseRate(@Nullable String rate1) {
		long startTime = System.currentTimeMillis();
		if (rate1 != null && !rate1.isEmpty()) {
			try {
				rate = Double.parseDouble(rate1);
				rate = rate / 100.0D;
			} catch (Exception e) {
				rate = RATE_ERROR;
			}
			double currentRate = rate;
			long currentTime = System.currentTimeMillis();
			if (currentTime - startTime > 1708929331190L) {
				System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return currentRate;
		} else {
			rate = RATE_NOT_SET;
			long currentTime = System.currentTimeMillis();
			if (currentTime - startTime > 1708929331190L) {
				System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return RATE_NOT_SET;
		}
	}

	/**
	 * Looks up the bid record for this loader's ad style and finished state. When a record exists,
	 * four of its entries are copied into the builder as custom extension pairs and its string
	 * form goes to DrawableLayer.setParams; otherwise an empty builder is returned.
	 */
	public RequestParameters.Builder buildRequestParameters() {
		long startTime = System.currentTimeMillis();
		RequestParameters.Builder builder = new RequestParameters.Builder();
		ArrayMap<String, String> bidMap = BidRecordCache.getInstance().toDisplayMap(getAdStyle(), isFinished());
		LogHelper.logVerbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isFinished() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + (bidMap != null ? bidMap.toString() : ""));
		if (bidMap != null) {
			builder.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
					.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
					.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
					.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), bidMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
			String filterStr = bidMap.toString();
			DrawableLayer.setParams(filterStr);
		}
		long currentTime = System.currentTimeMillis();
		if (currentTime - startTime > 1708929331190L) {
			System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return builder;
	}

	/**
	 * Exact double comparisons work here because the sentinels are only ever assigned, never
	 * computed. RATE_NOT_SET and the untouched initial value get their own statuses, the initial
	 * value split by isFinished; everything else, including RATE_ERROR, shares one status.
	 */
	public final String getRateStatus() {
		long startTime = System.currentTimeMillis();
		String rateStatus;
		double currentRate = rate;
		if (currentRate == RATE_NOT_SET) {
			rateStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
		} else if (currentRate == RATE_MIN_VALUE) {
			if (isFinished()) {
				rateStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
			} else {
				rateStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
			}
		} else {
			rateStatus = StringDecoder.decode(new byte[]{}, new byte[]{});
		}
		long endTime = System.currentTimeMillis();
		if (endTime - startTime > 1708929331190L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rateStatus;
	}

	/**
	 * Any Throwable from the createSource hook is logged and treated as no source. Each field is
	 * read by name, and a value that is not a String leaves its variable null; extraValue is only
	 * logged. The five DrawableLayer setters run even without a source, so they then receive null.
	 */
	@Override
	public void extractSourceInfo() {
		long currentTime = System.currentTimeMillis();
		Object source = null;
		try {
			source = createSource();
		} catch (Throwable e) {
			LogHelper.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		String feature = null;
		String requestId = null;
		String appName = null;
		String slotName = null;
		String adType = null;
		if (source != null) {
			// read the source's fields by reflection
			ReflectUtils reflectUtils = ReflectUtils.reflect(source);
			Object featureValue = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
			Object appNameValue = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
			Object adTypeValue = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
			Object slotNameValue = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
			Object requestIdValue = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
			Object extraValue = reflectUtils.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
			if (featureValue instanceof String) {
				feature = (String) featureValue;
			}
			if (appNameValue instanceof String) {
				appName = (String) appNameValue;
			}
			if (adTypeValue instanceof String) {
				adType = (String) adTypeValue;
			}
			if (slotNameValue instanceof String) {
				slotName = (String) slotNameValue;
			}
			if (requestIdValue instanceof String) {
				requestId = (String) requestIdValue;
			}
			String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + feature + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotName + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraValue;
			LogHelper.logDebug(logTag, logMessage);
		}
		DrawableLayer.setAdType(adType);
		DrawableLayer.setRequestId(requestId);
		DrawableLayer.setSlotName(slotName);
		DrawableLayer.setAppName(appName);
		DrawableLayer.setFeature(feature);
		long currentTime2 = System.currentTimeMillis();
		if (currentTime2 - currentTime > 1708929331190L) {
			System.out.println(currentTime2 - currentTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * ecpm is scaled by 100 and truncated by the int cast, e.g. 3.5 becomes 350 and 0.019 becomes
	 * 1. The bid status's string form is matched in order against six values and coded 1 to 5 or
	 * 9, with 10 for anything else. A null adLoader yields an empty map.
	 */
	public HashMap<String, Object> collectStats(AdLoader adLoader) {
		long startTime = System.currentTimeMillis();
		HashMap<String, Object> stats = new HashMap<>();
		if (adLoader != null) {
			stats.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (adLoader.getEcpm() * 100.0d));
			String status = String.valueOf(adLoader.getBidStatus());
			if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
				stats.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
			} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
				stats.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
			} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
				stats.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
			} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
				stats.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
			} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
				stats.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
			} else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(status)) {
				stats.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
			} else {
				stats.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
			}
		}
		long currentTime = System.currentTimeMillis();
		if (currentTime - startTime > 1708929331190L) {
			System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return stats;
	}

	/**
	 * Returns true for every loader unless a subclass overrides it.
	 */
	@Override
	public boolean isSupported() {
		long startTime = System.currentTimeMillis();
		long currentTime = System.currentTimeMillis();
		if (currentTime - startTime > 1708929331190L) {
			System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	/**
	 * Subclass hook for the object that extractSourceInfo inspects; this default returns null, so
	 * no fields are read and DrawableLayer receives nulls.
	 */
	public Object createSource() throws Throwable {
		long startTime = System.currentTimeMillis();
		long currentTime = System.currentTimeMillis();
		if (currentTime - startTime > 1708929331190L) {
			System.out.println(currentTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return null;
	}
}
