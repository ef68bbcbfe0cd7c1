/*
 * Static helpers that either build small JSON payloads and hand them to AppBootstrap.reportEvent,
 * or write a local log line. logSummary feeds logEvent. logDetails writes a local line and then
 * calls logFlag, so one call produces both a local entry and a reported event. A JSONException
 * while filling a payload is printed, and the event is still reported with whatever keys were
 * already set.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventLogHelper {

    /**
     * Stores the name and the time under two keys of one JSON object. The time goes in as a long
     * value and is not formatted.
     */
    public static void logEvent(String eventName, long time) {
        long t=System.currentTimeMillis();
        JSONObject metrics = new JSONObject();
        try {
            metrics.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            metrics.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), metrics);
        long elapsed=System.currentTimeMillis()-t;
        if(elapsed> 1708929330997L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logDetails(boolean enabled, int count, long size) {
        long t=System.currentTimeMillis();
        // The message joins the arguments in the order enabled, count, size, each preceded by its
        // own decoded separator.
        LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + size);
        // Reports the same flag as a JSON event, after the local line has been written.
        logFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        long elapsed=System.currentTimeMillis()-t;
        if(elapsed> 1708929330997L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String describeType(int type) {
        long t=System.currentTimeMillis();
        // Type 1 selects the first label. Every other value, including 0 and negatives, selects
        // the second.
        String typeName = type == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed=System.currentTimeMillis()-t;
        if(elapsed> 1708929330997L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeName;
    }

    public static void logFlag(String name, boolean enabled) {
        long t=System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
            // Stored as a JSON boolean rather than as text.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppBootstrap.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        long elapsed=System.currentTimeMillis()-t;
        if(elapsed> 1708929330997L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logSummary(boolean enabled, long diffValue, int typeCode) {
        long t=System.currentTimeMillis();
        // Forwards diffValue as the time argument, together with a decoded event name.
        logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), diffValue);
        long elapsed=System.currentTimeMillis()-t;
        if(elapsed> 1708929330997L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
