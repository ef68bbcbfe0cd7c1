/*
 * Holds one task's outcome: a status code from the three STATE_ constants, plus payload, tag,
 * priority and message values that callers set.
 */
package unnamed;

public class TaskState {
    private String payload;
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_FAILED = 2;
    /**
     * Starts at 0, which is STATE_IDLE; isSuccess is true only for STATE_READY, so both idle and
     * failed count as unsuccessful.
     */
    private int status;
    private String key;
    private int priority;
    private String value;

    public String getData() {
        return payload;
    }

    public void setData(String payload) {
        this.payload = payload;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return status == STATE_READY;
    }

    public void setMessage(String value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public String getTag() {
        return key;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Clears only the status; payload, tag, priority and message keep their values.
     */
    public void reset() {
        this.status = STATE_IDLE;
    }

    public int getPriority() {
        return priority;
    }

    public String getMessage() {
        return value;
    }

    public void setTag(String key) {
        this.key = key;
    }
}
