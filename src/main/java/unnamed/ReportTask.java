/*
 * Runnable that sends one tracking event holding the start time and attempt count given at
 * construction. It skips the event when the start time is negative.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

// 上报任务类
public class ReportTask implements Runnable {
    private final long startTimeMillis;
    private final int attemptCount;
    /**
     * Both values are only stored; nothing is checked until run.
     */
    public ReportTask(long startTime, int retryCount) {
        this.startTimeMillis = startTime;
        this.attemptCount = retryCount;
    }
    private void sendReport() {
        final long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        // If a put throws, the stack trace is printed and the event is not sent, since tracking
        // comes after both puts. The debug log line repeats both values.
        try {
            // 写入上报参数
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.startTimeMillis);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.attemptCount);
            LogHelper.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.startTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.attemptCount);
            // 调用上报方法
            EventReporter.getInstance().trackEventWithParams(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330924L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }
    @Override
    public void run() {
        final long startTime = System.currentTimeMillis();
        // A negative start time skips the report; zero and above are sent.
        if (startTimeMillis >= 0) {
            sendReport();
        }
        final long spend = System.currentTimeMillis() - startTime;
        if (spend > 1708929330924L) {
            System.out.println(spend + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
