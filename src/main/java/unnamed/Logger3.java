package unnamed;

import com.orhanobut.logger.LogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.Printer;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static facade that forwards all log calls to the current {@link LogSink}.
 */
public final class Logger3 {
    public static final int LEVEL_ASSERT = 7;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_ERROR = 6;

    /* Hide constructor */
    private Logger3() {
    }

    @NonNull
    private static Printer printer = Logger.t(null);


    /*
        Replaces the printer used by all log calls
     */
    public static void setPrinter(@NonNull Printer printer) {
        Logger3.printer = Objects.requireNonNull(printer);
    }

    /**
     * Returns a printer that uses the given tag.
     */
    public static Printer tag(@Nullable String tag) {
        return printer.t(tag);
    }

    /**
     * Prints debug messages
     *
     * @param message message description
     * @param args    to be inserted in the message
     */
    public static void debug(@NonNull String message, @Nullable Object... args) {
        printer.d(message, args);
    }

    public static void xml(@Nullable String xml) {
        printer.xml(xml);
    }

    /**
     * Prints info messages
     *
     * @param message message description
     * @param args    to be inserted in the message
     */
    public static void info(@NonNull String message, @Nullable Object... args) {
        printer.i(message, args);
    }

    /**
     * Passes a log entry with the given priority to the printer.
     *
     * @param priority  Log priority
     * @param tag       Log tag
     * @param message   Log message
     * @param throwable Log throwable
     */
    public static void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        printer.log(priority, tag, message, throwable);
    }

    /**
     * Prints verbose messages
     *
     * @param message message description
     * @param args    to be inserted in the message
     */
    public static void verbose(@NonNull String message, @Nullable Object... args) {
        printer.v(message, args);
    }

    /**
     * Prints error messages containing the throwable call stack trace
     *
     * @param throwable throwable object
     * @param message   message description
     * @param args      to be inserted in the message
     */

    public static void errorWithCause(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        printer.e(throwable, message, args);
    }

    /**
     * Prints an object as a debug message
     *
     * @param object object to be logged
     */
    public static void debug(@Nullable Object object) {
        printer.d(object);
    }

    /**
     * Prints warning messages
     *
     * @param message message description
     * @param args    to be inserted in the message
     */
    public static void warn(@NonNull String message, @Nullable Object... args) {
        printer.w(message, args);
    }

    /**
     * Prints error messages
     *
     * @param message message description
     * @param args    to be inserted in the message
     */
    public static void error(@NonNull String message, @Nullable Object... args) {
        printer.e(null, message, args);
    }

    /**
     * Prints assert messages
     *
     * @param message message description
     * @param args    to be inserted in the message
     */
    public static void wtf(@NonNull String message, @Nullable Object... args) {
        printer.wtf(message, args);
    }

    /**
     * Prints json message
     *
     * @param json message description
     */
    public static void json(@Nullable String json) {
        printer.json(json);
    }

    /**
     * Clears the current printer.
     */
    public static void clear() {
        printer.clearLogAdapters();
    }

    public static void addAdapter(@NonNull LogAdapter adapter) {
        printer.addAdapter(Objects.requireNonNull(adapter));
    }

}
