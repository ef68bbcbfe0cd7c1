package unnamed;

/** ConfigRepository.fetchConfig's answer: the user's info, or the error text. */
public interface ValueCallback6 {
    void onResult(UserInfo2 userInfo);

    void onValue(String message);
}
