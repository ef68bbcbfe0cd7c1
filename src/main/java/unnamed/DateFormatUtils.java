/*
 * Formats dates with SimpleDateFormat and compares times against a fixed reference date parsed
 * with DEFAULT_PATTERN. The public overloads lead into format(Date, String, Locale) or
 * format(long, String), which take a per-thread formatter from getThreadLocalFormat. That method
 * is synchronized around a shared map keyed by pattern and locale, so each thread gets its own
 * formatter for a given key. Failures become return values, "" for formatting and false for the
 * reference checks. Each method times itself and prints the elapsed time only when it exceeds a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {

    public static final String ALT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    // One ThreadLocal per pattern and locale, since SimpleDateFormat is not thread-safe
    private static Map<List<Object>, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap();

    /**
     * Parses the fixed reference string on every call through the cached default-pattern
     * formatter. A parse failure returns false instead of throwing.
     */
    public static boolean isAfterReferenceDate(Date date) {
        long startMillis = System.currentTimeMillis();
        boolean after;
        try {
            after = date.after(getThreadLocalFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (ParseException e) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929331002L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1708929331002L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return after;
    }

    /**
     * True when the reference instant is strictly earlier than timeMillis, so a timeMillis equal
     * to the reference gives false. A parse failure also yields false.
     */
    public static boolean isReferenceDateBefore(long timeMillis) {
        long startMillis = System.currentTimeMillis();
        Date date;
        try {
            date = getThreadLocalFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (ParseException e) {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929331002L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1708929331002L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return date != null && date.getTime() < timeMillis;
    }

    /**
     * Uses the default locale; timing sits in finally so it also covers the return path.
     */
    public static String format(Date date, String pattern) {
        long startMillis = System.currentTimeMillis();
        try {
            return format(date, pattern, Locale.getDefault());
        } finally {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929331002L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null locale is passed on to getThreadLocalFormat, whose formatter then uses the default
     * locale but is cached under the null key.
     */
    public static String format(Date date, Locale locale) {
        long startMillis = System.currentTimeMillis();
        try {
            return format(date, DEFAULT_PATTERN, locale);
        } finally {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929331002L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Chains through format(Date, String) into the three-argument version, with each level timing
     * itself.
     */
    public static String format(Date date) {
        long startMillis = System.currentTimeMillis();
        try {
            return format(date, DEFAULT_PATTERN);
        } finally {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929331002L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the calling thread's formatter for the given pattern and locale, creating and
     * caching a ThreadLocal on first use. The key Arrays.asList(pattern, locale) compares element
     * by element, so equal pattern and locale share one entry. Only the shared HashMap needs the
     * lock, since each returned formatter belongs to the calling thread alone.
     */
    private static synchronized SimpleDateFormat getThreadLocalFormat(final String pattern, final Locale locale) {
        final long startMillis = System.currentTimeMillis();
        try {
            ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(Arrays.asList(pattern, locale));
            if (threadLocal == null) {
                threadLocal = new ThreadLocal<SimpleDateFormat>() {
                    // Maps a null locale to the default one, and any construction error, such as
                    // an invalid pattern, to null.
                    public SimpleDateFormat createFormat() {
                        long startMillis = System.currentTimeMillis();
                        try {
                            return locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                        } catch (Exception e) {
                            return null;
                        } finally {
                            long elapsedMillis = System.currentTimeMillis() - startMillis;
                            if (elapsedMillis > 1708929331001L) {
                                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public SimpleDateFormat initialValue() {
                        long startMillis = System.currentTimeMillis();
                        try {
                            return createFormat();
                        } finally {
                            long elapsedMillis = System.currentTimeMillis() - startMillis;
                            if (elapsedMillis > 1708929331001L) {
                                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                };
                // get() builds the formatter for the current thread, and the ThreadLocal is cached
                // only when that succeeds. A pattern that fails is therefore retried on every call
                // and yields null.
                if (threadLocal.get() != null) {
                    formatCache.put(Arrays.asList(pattern, locale), threadLocal);
                }
            }
            return threadLocal.get();
        } finally {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929331001L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * An empty or null pattern falls back to DEFAULT_PATTERN. A missing formatter or an
     * IllegalArgumentException from format gives "" instead of an exception.
     */
    public static String format(Date date, String pattern, Locale locale) {
        long startMillis = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(pattern)) {
                pattern = DEFAULT_PATTERN;
            }
            SimpleDateFormat threadLocalFormat = getThreadLocalFormat(pattern, locale);
            return threadLocalFormat == null ? "" : threadLocalFormat.format(date);
        } catch (IllegalArgumentException e) {
            return "";
        } finally {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929331002L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The boxed Long goes through DateFormat.format(Object), which takes a Number as epoch
     * milliseconds, using the default locale.
     */
    public static String format(long timeMillis, String pattern) {
        long startMillis = System.currentTimeMillis();
        try {
            SimpleDateFormat threadLocalFormat = getThreadLocalFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault());
            return threadLocalFormat == null ? "" : threadLocalFormat.format(Long.valueOf(timeMillis));
        } catch (IllegalArgumentException e) {
            return "";
        } finally {
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1708929331002L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
