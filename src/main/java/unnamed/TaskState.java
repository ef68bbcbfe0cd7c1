package unnamed;

public class TaskState {
    private String payload;
    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_FAILED = 2;
    private int status;
    private String key;
    private int priority;
    private String value;

    public String getData() {
        return payload;
    }

    public void setData(String key) {
        this.payload = key;
    }

    public void setStatus(int num) {
        this.status = num;
    }

    public boolean isSuccess() {
        return status == STATE_READY;
    }

    public void setMessage(String taskName) {
        this.value = taskName;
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

    public void reset() {
        this.status = STATE_IDLE;
    }

    public int getPriority() {
        return priority;
    }

    public String getMessage() {
        return value;
    }

    public void setTag(String methodName) {
        this.key = methodName;
    }
}
