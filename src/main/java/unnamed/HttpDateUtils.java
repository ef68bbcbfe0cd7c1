/*
 * Converts between date text, epoch seconds and Date objects. parseHttpDate reads either a numeric
 * seconds value or a GMT-suffixed date, while currentTimestamp and parseTimestamp share one
 * local-time pattern so the output of one parses back with the other. Parse failures are reported
 * by returning null.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HttpDateUtils {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    // Accepts either epoch seconds or a date such as "EEE, dd MMM yyyy HH:mm:ss GMT"
    public static Date parseHttpDate(String expiresText) {
        // Text without "GMT" is read as epoch seconds, so "60" gives a Date one minute after the
        // epoch, and non-numeric text returns null.
        if (expiresText.indexOf("GMT") < 0) {
            try {
                Long now = Long.valueOf(expiresText);
                return new Date(1000L * now);
            } catch (Exception e) {
                return null;
            }
        }
        // Locale.US makes English day and month names parse whatever the default locale is.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        try {
            Date parsed = format.parse(expiresText.trim());
            return parsed;
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Date epochSecondsToDate(Long aDate) {
        try {
            return new Date(1000L * aDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isAfter(Date adate1, Date adate2) {
        if (adate1 != null && adate2 != null) {
            // Gives false when either date is null or both times are equal.
            return adate1.getTime() - adate2.getTime() > 0;
        } else {
            return false;
        }
    }

    public static String currentTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        return format.format(new Date());
    }

    public static Date parseTimestamp(String timestamp) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        try {
            return format.parse(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }


}
