package unnamed;

/** The result of an account authorization (AlipayBridge): the authorized user's id. */
public class AuthResultData {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
