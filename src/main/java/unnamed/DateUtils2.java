/*
 * Formats and parses dates with SimpleDateFormat, building a new formatter from a decoded pattern
 * on each call, so calls share no formatter state. Most methods read the device clock through new
 * Date(). formatServerTime and formatServerTimeDefault read ClockSync's server time instead. Day
 * counts come either from dividing a raw millisecond difference or from first truncating both
 * times to local midnight.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {
    /**
     * 判断两个时间戳按同一格式格式化后的结果是否相同
     */
    public static boolean isSameFormatted(long start, long end) {
        // DateFormat.format takes the long through its Object overload as epoch milliseconds; the
        // two times count as the same when they render identically, so the granularity is whatever
        // the pattern shows.
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return format.format(start).equals(format.format(end));
    }


    public static String formatNow() {
        //获取现在时间
        Date currentDate = new Date();
        //定义时间格式
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        return sdf.format(currentDate);
    }

    public static String formatMillis(long timeMillis) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timeMillis));
    }


    public static String formatServerTime() {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Server time keeps the output independent of the device clock setting.
        return format.format(ClockSync.getInstance().getServerTime());
    }

    public static String formatCurrentTime() {
        Date currentDate = new Date();
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(currentDate);
    }

    public static String formatServerTimeDefault() {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        long currentMillis = ClockSync.getInstance().getServerTime();
        return format.format(currentMillis);
    }

    public static long parseMillis(String dateString) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // ParsePosition(0) starts at the first character and does not require the whole string to
        // be consumed.
        Date date = format.parse(dateString, new ParsePosition(0));
        return date.getTime();
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                new byte[]{})).format(date);
    }

    public static String formatDateDefault(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(date);
    }

    /**
     * 格式化毫秒数值到格式： mm
     */
    public static String formatMinutesRemainder(long millis) {
        // Example: 90061000 ms (1 day, 1 hour, 1 minute, 1 second) leaves 3661000 after whole
        // days, then 61000 after whole hours, giving minutes 1.
        long dayMillis = 1000 * 60 * 60 * 24;          // 每天的毫秒数

        long remainingDayMillis = millis - (millis / dayMillis) * dayMillis;  // 剩余一天中的毫秒数

        long hourMillis = 1000 * 60 * 60;  // 每小时的毫秒数

        long remainingHours = remainingDayMillis - (remainingDayMillis / hourMillis) * hourMillis;  // 剩余一小时中的毫秒数

        long minutes = remainingHours / (1000 * 60);  // 剩余分钟数

        return "" + minutes ;
    }

    public static String formatMillisDefault(long timeMillis) {
        String DefaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat format = new SimpleDateFormat(DefaultPattern);
        return format.format(new Date(timeMillis));
    }
    /**
     * 计算两个日期相差的天数
     */
    public static int daysBetween(Date startDate, Date endDate) {
        long startMillis = startDate.getTime();
        long endMillis = endDate.getTime();

        // Integer division truncates toward zero: times 36 hours apart give 1, and an end before
        // the start gives a negative count.
        int millisPerDay = 86400000; // 一天的毫秒数


        return (int) ((endMillis - startMillis) / millisPerDay);
    }

    public static Date parseDate(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ParsePosition overload returns null instead of throwing when the text does not match
        // the pattern.
        return sdf.parse(dateString, new ParsePosition(0));
    }

    /**
     * 计算两个日期之间相差的天数
     *
     * @param startMillis 第一个日期时间戳（毫秒）
     * @param endMillis   第二个日期时间戳（毫秒）
     * @return 相差的天数
     */
    public static long daysBetweenCalendar(long startMillis, long endMillis) {
        // 获取两个日期的Calendar实例
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(new Date(startMillis));

        // 将时、分、秒、毫秒都设置为0
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(new Date(endMillis));

        // 将时、分、秒、毫秒都设置为0
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);

        // 通过计算两个日期的毫秒差来获取相差的天数
        long diffInMillis = endCalendar.getTime().getTime() - startCalendar.getTime().getTime();
        long diffInDays = diffInMillis / (24 * 60 * 60 * 1000); // 1天 = 24小时 * 60分钟 * 60秒 * 1000毫秒

        // Abs makes the result the same whichever argument is earlier.
        return Math.abs(diffInDays);
    }

    public static String formatNowDefault() {
        Date date = new Date();
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    public static String format(Date date, DateStyle style) {
        // Unlike the other helpers, the pattern here comes from the caller's DateStyle.
        return new SimpleDateFormat(style.getValue()).format(date);
    }

    /**
     * Days from the second formatted date to the first.
     */
    public static int getInterval(String endDate, String startDate) {
        // With endDate one day after startDate, the result is 1.
        return daysBetween(parseDate(startDate), parseDate(endDate));
    }
}
