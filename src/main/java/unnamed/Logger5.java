/*
 * Static logging facade that passes each call's module, message and arguments to a single
 * process-wide LogSink. Until setLogSink supplies one, or after it is given null, every call does
 * nothing.
 */
package unnamed;

public class Logger5 {

    /**
     * Implementations decide formatting and output; the args arrive as the same varargs array the
     * caller passed.
     */
    public static interface LogSink {
        public void verbose(String module, String message, Object... args);
        public void debug(String module, String message, Object... args);
        public void info(String module, String message, Object... args);
        public void warn(String module, String message, Object... args);
        public void error(String module, Throwable e, String message, Object... args);
    }

    /**
     * One sink shared by every caller; replacing it redirects all later calls.
     */
    private static LogSink sink;

    public static void setLogSink(LogSink logsink){
        sink = logsink;
    }

    public static void verbose(String module, String message, Object... args){
        if ( sink != null ) sink.verbose(module, message, args);
    }

    public static void debug(String module, String message, Object... args){
        if ( sink != null ) sink.debug(module, message, args);
    }

    public static void info(String module, String message, Object... args){
        if ( sink != null ) sink.info(module, message, args);
    }

    public static void warn(String module, String message, Object... args){
        if ( sink != null ) sink.warn(module, message, args);
    }

    /**
     * Only the error level also carries a Throwable, handed to the sink unchanged.
     */
    public static void error(String module, Throwable e, String message, Object... args){
        if ( sink != null ) sink.error(module, e, message, args);
    }

}
