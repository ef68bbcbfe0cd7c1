package unnamed;

/** The outcome of a payment dialog (DialogBridge.showTitledDialog). */
public interface DialogCallback {
    void onSuccess();

    void onFailure(int statusCode, String msg);
}
