/*
 * Formats a millisecond span as whole days, hours, minutes and seconds, each followed by a decoded
 * separator.
 */
package unnamed;

import java.util.Date;

public class TimeSpanFormatter {
    private TimeSpanFormatter() {
	    
    }

    /** 获取指定日期之间的时间
     * 
     */
    public static String formatBetween(Date from, Date to) {
	    // When to is earlier than from the span is negative, and every part comes out negative or
	    // zero.
	    return formatDuration(to.getTime() - from.getTime());
    }

    /** 将持续时间按天、小时、分钟、秒拆分并格式化
     * 
     */
    public static String formatDuration(long duration) {
	    final int millisPerDay = 24 * 60 * 60 * 1000;
	    final int millisPerHour = 60 * 60 * 1000;
	    final int millisPerMinute = 60 * 1000;
	    final int millisPerSecond = 1000;
	    // Each part is the remainder below the next larger unit, divided by its own unit. For
	    // example, 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second. Leftover milliseconds
	    // are dropped.
	    return (duration / (millisPerDay))
		    + StringDecoder.decode(new byte[] {}, new byte[] {})
		    + (duration % millisPerDay / millisPerHour)
		    + StringDecoder.decode(new byte[] {}, new byte[] {})
		    + (duration % millisPerHour / millisPerMinute)
		    + StringDecoder.decode(new byte[] {}, new byte[] {})
		    + (duration % millisPerMinute / millisPerSecond)
		    + StringDecoder.decode(new byte[] {}, new byte[] {})
	    ;
    }
}
