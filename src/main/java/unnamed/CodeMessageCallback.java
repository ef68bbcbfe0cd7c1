package unnamed;

public interface CodeMessageCallback {
    /**
     * 返回结果回调
     *
     * @param code 结果码
     * @param message 信息
     */
    void onResult(int code, String message);
}
