/*
 * Static logging front end for android.util.Log shared by all callers: a single enabled flag plus
 * LogFilter decide through isLoggable whether anything is written. Each logging method checks
 * isLoggable on the raw tag, then prefixTag rewrites the tag, null messages are dropped, and the
 * info, debug and verbose methods split long messages into 4000-character chunks before the final
 * Log call. logInfo and logError can also append a tag-and-message line to a file through
 * FileUtils4. Convenience methods such as logInfoLocal, logErrorLocal and the Lines variants route
 * through these core methods.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class LogHelper {

    /**
     * Prefix that prefixTag looks for; tags already starting with it pass through without another
     * prefix.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Process-wide switch read by isLoggable; it starts false, so nothing reaches Log until
     * setEnabled(true) is called.
     */
    private static boolean loggingEnabled = false;

    /**
     * Length of one Log call in the chunked methods; longer messages are cut into pieces of
     * exactly this size.
     */
    public static final int MAX_LOG_LENGTH = 4000;
    /**
     * Base limit for the chunk loops: they run while i <= chunkCount, so 4 allows up to 5 full
     * chunks and logDebugLong's doubled value of 8 allows up to 9.
     */
    public static final int MAX_CHUNK_COUNT = 4;

    /**
     * Changes the flag for all callers at once; it takes effect on the next isLoggable check.
     */
    public static void setEnabled(boolean enabled) {
        long s = System.currentTimeMillis();
        loggingEnabled = enabled;
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports only the flag; a true result does not mean a given tag will log, since isLoggable
     * also consults LogFilter.
     */
    public static boolean isEnabled() {
        long s = System.currentTimeMillis();
        boolean r = loggingEnabled;
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns true only when logging is enabled and LogFilter.isLoggable returns false for this
     * tag; the filter's result is inverted here, so its true means skip.
     */
    private static boolean isLoggable(String tag) {
        long s = System.currentTimeMillis();
        if (!loggingEnabled) {
            long e = System.currentTimeMillis();
            if(e - s > 1708929331110L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // LogFilter is consulted only once the flag is on, so disabled logging does not touch the
        // filter.
        LogFilter logFilter = LogFilter.getInstance();
        boolean r = !logFilter.isLoggable(tag);
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns the tag with the log prefix.
     *
     * @param tag
     *         tag
     *
     * @return Prefixed tag
     */
    private static String prefixTag(String tag) {
        long s = System.currentTimeMillis();
        // TextUtils.isEmpty covers both null and empty, so a missing tag is replaced by a fixed
        // decoded tag instead of going through the concatenation below.
        if (TextUtils.isEmpty(tag)) {
            String r = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long e = System.currentTimeMillis();
            if(e - s > 1708929331110L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
        if (tag.startsWith(TAG_PREFIX)) {
            long e = System.currentTimeMillis();
            if(e - s > 1708929331110L) {
                System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }

        // Any other non-empty tag gets a decoded string prepended.
        String r = StringDecoder.decode(new byte[]{}, new byte[]{})
                + tag;
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Log to the info log without appending to the file
     *
     * @param tag
     *         Tag
     * @param msg
     *         Message
     */
    public static void logInfoLocal(String tag, String msg) {
        // Delegates with localLog false; the enabled and filter checks happen inside logInfo.
        long s = System.currentTimeMillis();
        logInfo(tag, msg, false);
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log to the info log, appending to the file if localLog is set
     *
     * @param tag
     *         Tag
     * @param msg
     *         Message
     */
    public static void logInfo(String tag, String msg, boolean localLog) {
        long s = System.currentTimeMillis();
        // isLoggable sees the caller's tag before prefixTag runs, so LogFilter matches on
        // unprefixed tags.
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            // A null message is dropped after the checks, with no Log call and no file write.
            if (msg == null) {
                long e = System.currentTimeMillis();
                if(e - s > 1708929331110L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Example: a 9000-character message logs characters 0-3999 and 4000-7999 as chunks,
            // leaving 1000 for the final Log.i. With 30000 characters the loop stops after five
            // chunks (i = 0..4), and the remaining 10000 go out in one call.
            if (msg.length() > MAX_LOG_LENGTH) {
                int chunkCount = MAX_CHUNK_COUNT;
                for (int i = 0; msg.length() > MAX_LOG_LENGTH && i <= chunkCount; i++) {
                    int max = MAX_LOG_LENGTH;
                    String chunk = msg.substring(0, max);
                    // msg is reassigned to the remainder, which both drives the loop condition and
                    // is what the following Log.i and file append receive.
                    msg = msg.substring(max);
                    Log.i(tag, chunk);
                }
            }
            // Logs whatever remains, which for a message of at most 4000 characters is the whole
            // text.
            Log.i(tag, msg);
            // Only the tail left in msg after chunking is written to the file, joined to the tag
            // with decoded strings and ended with CRLF.
            if(localLog) {
                FileUtils4.appendTextInBackground(((DownloadDirectory.UHD) null).path,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log to the debug log
     *
     * @param tag
     *         Tag
     * @param msg
     *         Message
     */
    public static void logDebug(String tag, String msg) {
        long s = System.currentTimeMillis();
        // Same gating and chunking as logInfo, at debug level and without any file output.
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (msg == null) {
                long e = System.currentTimeMillis();
                if(e - s > 1708929331110L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (msg.length() > MAX_LOG_LENGTH) {
                int chunkCount = MAX_CHUNK_COUNT;
                for (int i = 0; msg.length() > MAX_LOG_LENGTH && i <= chunkCount; i++) {
                    int max = MAX_LOG_LENGTH;
                    String chunk = msg.substring(0, max);
                    msg = msg.substring(max);
                    Log.d(tag, chunk);
                }
            }
            Log.d(tag, msg);
        }
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log to the debug log, allowing more chunks for long messages
     *
     * @param tag
     *         Tag
     * @param msg
     *         Message
     */
    public static void logDebugLong(String tag, String msg) {
        long s = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (msg == null) {
                long e = System.currentTimeMillis();
                if(e - s > 1708929331110L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (msg.length() > MAX_LOG_LENGTH) {
                // Doubling the limit allows up to 9 chunks before the remainder; for example,
                // 40000 characters log as 36000 in chunks plus 4000 in one final call.
                int chunkCount = MAX_CHUNK_COUNT * 2;
                for (int i = 0; msg.length() > MAX_LOG_LENGTH && i <= chunkCount; i++) {
                    int max = MAX_LOG_LENGTH;
                    String chunk = msg.substring(0, max);
                    msg = msg.substring(max);
                    Log.d(tag, chunk);
                }
            }
            Log.d(tag, msg);
        }
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log to the default verbose log
     *
     * @param tag
     *         Tag
     * @param msg
     *         Message
     */
    public static void logVerbose(String tag, String msg) {
        long s = System.currentTimeMillis();
        // Verbose counterpart of logDebug with the same five-chunk limit.
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (msg == null) {
                long e = System.currentTimeMillis();
                if(e - s > 1708929331110L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (msg.length() > MAX_LOG_LENGTH) {
                int chunkCount = MAX_CHUNK_COUNT;
                for (int i = 0; msg.length() > MAX_LOG_LENGTH && i <= chunkCount; i++) {
                    int max = MAX_LOG_LENGTH;
                    String chunk = msg.substring(0, max);
                    msg = msg.substring(max);
                    Log.v(tag, chunk);
                }
            }
            Log.v(tag, msg);
        }
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log to the debug log with a throwable
     *
     * @param tag
     *         Tag
     * @param msg
     *         Message
     */
    public static void logDebugThrowable(String tag, String msg, Throwable tr) {
        long s = System.currentTimeMillis();
        // Not chunked: the message and throwable go to Log.d in one call, and a null message means
        // the throwable is not logged either.
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (msg == null) {
                long e = System.currentTimeMillis();
                if(e - s > 1708929331110L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.d(tag, msg, tr);
        }
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log a Throwable's message as an error, or print its stack trace if it has no message
     *
     * @param tag
     *         Tag
     * @param t
     *         Throwable
     */
    public static void logThrowable(String tag, Throwable t) {
        long s = System.currentTimeMillis();
        // This first check uses the raw tag; logErrorLocal repeats the checks through logError
        // before writing.
        if (isLoggable(tag)) {
            // t must be non-null because getMessage is called on it directly.
            String msg = t.getMessage();
            if (msg == null) {
                // printStackTrace writes to standard error, outside Log and without the tag
                // prefix.
                t.printStackTrace();
            } else {
                logErrorLocal(tag, msg);
            }
        }
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log to the error log without appending to the file
     *
     * @param tag
     *         Tag
     * @param msg
     *         Message
     */
    public static void logErrorLocal(String tag, String msg) {
        long s = System.currentTimeMillis();
        // Delegates to logError with localLog false, so the message reaches Log.e only.
        logError(tag, msg, false);
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log to the error log, appending to the file if localLog is set
     *
     * @param tag
     *         Tag
     * @param msg
     *         Message
     */
    public static void logError(String tag, String msg, boolean localLog) {
        long s = System.currentTimeMillis();
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (msg == null) {
                long e = System.currentTimeMillis();
                if(e - s > 1708929331110L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Error messages are not chunked, so the whole text goes to Log.e and, when localLog
            // is set, to the file in full.
            Log.e(tag, msg);
            if(localLog) {
                FileUtils4.appendTextInBackground(((DownloadDirectory.UHD) null).path,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log to the warning log
     *
     * @param tag
     *         Tag
     * @param msg
     *         Message
     */
    public static void logWarn(String tag, String msg) {
        long s = System.currentTimeMillis();
        // A single Log.w call with no chunking; a null message is dropped as in the other methods.
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (msg == null) {
                long e = System.currentTimeMillis();
                if(e - s > 1708929331110L) {
                    System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Log.w(tag, msg);
        }
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log the message as several warning lines
     *
     * @param tag
     *         Tag
     * @param msg
     *         Message
     */
    public static void logWarnLines(String tag, String msg) {
        long s = System.currentTimeMillis();
        // Each of the five lines is a separate logWarn call, so each goes through isLoggable and
        // prefixTag on its own, and only the middle one contains msg.
        logWarn(tag, StringDecoder
                .decode(new byte[]{},
                        new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logWarn(tag, StringDecoder
                .decode(new byte[]{},
                        new byte[]{}));
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log the message as several info lines
     *
     * @param tag
     *         Tag
     * @param msg
     *         Message
     */
    public static void logInfoLines(String tag, String msg) {
        long s = System.currentTimeMillis();
        // Uses logInfoLocal, so these five lines are never appended to the file; only the third
        // one carries msg.
        logInfoLocal(tag, StringDecoder
                .decode(new byte[]{},
                        new byte[]{}));
        logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        logInfoLocal(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        logInfoLocal(tag, StringDecoder
                .decode(new byte[]{},
                        new byte[]{}));
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a {@link LogFile} for the given tag
     *
     * @param tag
     *         tag
     */
    public static LogFile createTag(@Nullable String tag) {
        long s = System.currentTimeMillis();
        // Creates a new LogFile on each call; a null tag is allowed by the annotation and passed
        // straight to the LogFile constructor.
        LogFile r = new LogFile(tag);
        long e = System.currentTimeMillis();
        if(e - s > 1708929331110L) {
            System.out.println((e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
