/*
 * Callback for a ConfigStrings load with three outcomes: success, cancel or error.
 */
package unnamed;

public interface LoadCallback3 {

    String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    void onSuccess(ConfigStrings result);

    void onCancel();

    void onError(String errorMessage);
}
