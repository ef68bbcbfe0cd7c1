// Stand-in for DSBridge's wendu.dsbridge.CompletionHandler (JitPack only, not served): how an asynchronous JS API
// method answers the page, once (complete) or more than once (setProgressData).
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete();

    void setProgressData(T value);
}
