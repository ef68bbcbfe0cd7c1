/*
 * Turns a date string into a coarse "time ago" label, writes a count either as-is or in units of
 * ten thousand with one decimal digit, and checks whether an SDK native ad response has the fields
 * of an app-download ad. The three static helpers share only the time-unit constants and need no
 * setup or call order.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 广告相关的工具类
 */
public class AdUtils {

    // 秒
    private static final long SECONDS_PER_MINUTE = 60;
    private static final long SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    private static final long SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
    /**
     * Months are a flat 30 days and years a flat 365 days, so labels are approximate: 360 days ago
     * gives 12 months, and 400 days ago gives 1 year.
     */
    private static final long SECONDS_PER_MONTH = 30 * SECONDS_PER_DAY;
    private static final long SECONDS_PER_YEAR = 365 * SECONDS_PER_DAY;

    /**
     * 格式化为相对当前的时间描述
     */
    public static String formatRelativeTime(String source) {
        // The input is the fallback result. It comes back unchanged if parsing throws, if the
        // parse yields null, or if the time is in the future.
        String timestamp = source;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = sdf.parse(source);
            if (date == null) {
                return timestamp;
            }
            long time = date.getTime();
            long now = System.currentTimeMillis();
            if (now < time) { // 时间晚于当前时间时原样返回
                return timestamp;
            }
            // The difference is truncated to whole seconds. For example, 90 500 ms becomes 90 s,
            // which takes the minute branch and gives 1.
            long time_seconds_diff = (now - time) / 1000;
            if (time_seconds_diff < SECONDS_PER_MINUTE) {
                timestamp = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (time_seconds_diff < SECONDS_PER_HOUR) {
                // Each branch divides by its own unit and drops the remainder. For example, 7 199
                // s gives 119 minutes, not 2 hours.
                timestamp = (int) (time_seconds_diff / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (time_seconds_diff < SECONDS_PER_DAY) {
                timestamp = (int) (time_seconds_diff / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (time_seconds_diff < SECONDS_PER_MONTH) {
                timestamp = (int) (time_seconds_diff / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (time_seconds_diff < SECONDS_PER_YEAR) {
                timestamp = (int) (time_seconds_diff / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                timestamp = (int) (time_seconds_diff / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable ignore) {
            // do-nothing
        }
        return timestamp;
    }

    /**
     * 格式化数量计数
     */
    public static String formatCount(int count) {
        // Negative counts print 0, and counts below 10000 print in full. For example, 123456
        // appends 12, then the remainder 3456 is over zero, so a separator and 3456/1000 = 3
        // follow. 120000 has remainder 0 and gets no decimal part. 19999 gives 1 and 9, because
        // the digit is truncated, not rounded.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            builder.append(0);
        } else if (count < 10000) {
            builder.append(count);
        } else {
            builder.append(count / 10000);
            int decimalPart = count % 10000;
            if (decimalPart > 0) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(decimalPart / 1000);
            }
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder.toString();
    }

    /**
     * 是否App下载型广告
     */
    public static boolean isAppDownloadAd(NativeResponse nativeResponse) {
        // All five conditions must hold: action type 2 and non-empty version, publisher,
        // permission link and privacy link.
        return (nativeResponse.getAdActionType() == 2 && !TextUtils.isEmpty(nativeResponse.getAppVersion())
                && !TextUtils.isEmpty(nativeResponse.getPublisher()) && !TextUtils.isEmpty(nativeResponse.getAppPermissionLink()) &&
                !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink()));
    }
}
