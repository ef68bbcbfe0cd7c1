package unnamed;

/**
 * Why a plug-in's ad failed (LifecycleCallbacks.onEvent): the ad error's code and message.
 */
public class AdLoadFailure {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
