/*
 * Routes log calls to android.util.Log behind a shared level gate: each log method first asks
 * logConfig whether its priority passes, then writes with a tag built by buildTag. Overloads
 * taking an Object add that object's class name and the calling method's name to the tag.
 * Overloads taking a Throwable pass it on so the platform appends its stack trace. printLog is the
 * generic form that takes the priority as a number.
 */
package unnamed;

import android.util.Log;

public final class AdLog {
    public static final String TAG = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * These six values equal the android.util.Log priorities VERBOSE through ASSERT, which is why
     * printLog can hand its priority straight to Log.println; the methods below test with the same
     * numbers written as literals.
     */
    public static final int LEVEL_VERBOSE    = 2;
    public static final int LEVEL_DEBUG      = 3;
    public static final int LEVEL_INFO       = 4;
    public static final int LEVEL_WARN       = 5;
    public static final int LEVEL_ERROR      = 6;
    public static final int LEVEL_ASSERT     = 7;
    /**
     * Static gate consulted before each write; isDebugMode and isLogEnabled also take their
     * answers from it.
     */
    private static LevelSelector logConfig = new LevelSelector();
    /**
     * Builds the tag from a decoded prefix. When obj is non-null it then appends obj's class name,
     * a decoded separator, the caller's method name and another decoded separator, and it always
     * ends with str. Any exception, such as a stack shorter than three frames, is swallowed and
     * the text built so far is returned, so a tag problem does not stop the log call.
     */
    private static final String buildTag(String str,Object obj){
        String str2=StringDecoder.decode(new byte[0],new byte[0]);
        try {
            if(obj!=null){
                str2= str2+obj.getClass().getName();
                str2= str2+StringDecoder.decode(new byte[0],new byte[0]);
                // Frame 0 is buildTag, frame 1 the log method that called it, frame 2 the code
                // that called that log method.
                str2= str2+new Exception().getStackTrace()[2].getMethodName();
                str2= str2+StringDecoder.decode(new byte[0],new byte[0]);
            }
            str2= str2+str;
        } catch (Exception e) {
        }
        return str2;
    }
    /**
     * Asks the platform about the tag and level directly and ignores logConfig, so a true result
     * does not mean the methods below will write.
     */
    public static final boolean isLoggable(String str,int i){
        return Log.isLoggable(str,i);
    }
    public static final String stackTraceOf(Throwable th){
        return Log.getStackTraceString(th);
    }
    public static final void logError(String str,String str2,Object obj){
        if (logConfig.isAtLeast(6)) {
            Log.e(buildTag(str, obj), str2);
        }
    }
    public static final void logVerbose(String str,String str2,Throwable th){
        if (logConfig.isAtLeast(2)) {
            Log.v(buildTag(str, null), str2, th);
        }
    }
    public static final void logDebug(String str,String str2){
        if (logConfig.isAtLeast(3)) {
            Log.d(buildTag(str, null), str2);
        }
    }
    public static final void logError(String str,String str2,Throwable th){
        if (logConfig.isAtLeast(6)) {
            Log.e(buildTag(str, null), str2, th);
        }
    }
    public static final void logWarn(String str,String str2){
        if (logConfig.isAtLeast(5)) {
            Log.w(buildTag(str,null),str2);
        }
    }
    public static final boolean isDebugMode() {
        return logConfig.isAvailable();
    }
    public static final void logInfo(String str,String str2,Object obj){
        if (logConfig.isAtLeast(4)) {
            Log.i(buildTag(str, obj), str2);
        }
    }
    public static final void logWarn(String str,String str2,Object obj){
        if (logConfig.isAtLeast(5)) {
            Log.w(buildTag(str, obj), str2);
        }
    }
    public static final boolean isLogEnabled() {
        return logConfig.isDisabled();
    }
    public static final void logVerbose(String str,String str2){
        if (logConfig.isAtLeast(2)) {
            Log.v(buildTag(str, null), str2);
        }
    }
    public static final void logInfo(String str,String str2,Throwable th){
        if (logConfig.isAtLeast(4)) {
            Log.i(buildTag(str, null), str2, th);
        }
    }
    public static final void logDebug(String str,String str2,Throwable th){
        if (logConfig.isAtLeast(3)) {
            Log.d(buildTag(str, null), str2, th);
        }
    }
    public static final void logWarn(String str,String str2,Throwable th){
        if (logConfig.isAtLeast(5)) {
            Log.w(buildTag(str, null), str2, th);
        }
    }
    public static final void logInfo(String str,String str2){
        if (logConfig.isAtLeast(4)) {
            Log.i(buildTag(str, null), str2);
        }
    }
    public static final void logDebug(String str,String str2,Object obj){
        if (logConfig.isAtLeast(3)) {
            Log.d(buildTag(str, obj), str2);
        }
    }
    public static final void logError(String str,String str2){
        if (logConfig.isAtLeast(6)) {
            Log.e(buildTag(str, null), str2);
        }
    }
    public static final void logVerbose(String str,String str2,Object obj){
        if (logConfig.isAtLeast(2)) {
            Log.v(buildTag(str, obj), str2);
        }
    }
    /**
     * Returns Log.println's result, the number of bytes written, when the priority passes the
     * gate, and -1 when it is filtered out.
     */
    public static final int printLog(int priority,String tag,String msg){
        if(logConfig.isAtLeast(priority)){
            return Log.println(priority,buildTag(tag,null),msg);
        }
        return -1;
    }
}
