/*
 * Fetches a device identifier through the cn.shuzilm.core Main SDK and reports it once through a
 * StatusCallback. fetchOpenId arms a timeout on the main looper and initialises the SDK. After
 * INIT_DELAY_MS, a background task requests the general ID, plus an HMS ID when
 * DeviceInfo4.isManufacturerMatchedAlt holds. Each listener stores its answer in oaid or hmsId and
 * calls deliverResult, which waits until every requested ID differs from EMPTY_ID. It then prefers
 * the HMS ID, cancels the timeout and reports success or failure. If the timeout fires first,
 * onTimeout reports CODE_TIMEOUT and drops the callback.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdFetcher {
    public interface StatusCallback {
        void onFailure(int errorCode);

        void onSuccess(@NonNull String openId);
    }

    /**
     * Passed to onFailure when TIMEOUT_MS passes before deliverResult cancels the timer;
     * CODE_FAILURE instead marks an ID that arrived but was rejected.
     */
    public static final int CODE_TIMEOUT = 500;
    public static final int CODE_FAILURE = -1;
    /**
     * Sentinel for "not yet answered"; deliverResult compares oaid and hmsId against it to decide
     * whether every requested ID has arrived.
     */
    private static final String EMPTY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private StatusCallback callback;
    /**
     * Set by the background task before the requests go out; tells deliverResult whether it must
     * also wait for hmsId.
     */
    private boolean hmsSupported = false;

    private String oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String hmsId = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final long TIMEOUT_MS = 3000L;
    public static final int INIT_DELAY_MS = 200;

    /**
     * Set by fetchOpenId and cleared by deliverResult after removeCallbacks, so the timeout runs
     * only when no complete result arrives in time.
     */
    private Handler handler;
    private Runnable timeoutTask;

    public OpenIdFetcher(StatusCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the main looper. Nulling callback after reporting makes any later deliverResult skip
     * onSuccess and onFailure, so the caller hears only once.
     */
    private void onTimeout() {
        long start = System.currentTimeMillis();
        if (callback != null) {
            callback.onFailure(CODE_TIMEOUT);
            LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            callback = null;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330913L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void deliverResult() {
        long start = System.currentTimeMillis();
        // While the general ID is pending, it returns and leaves the timeout armed, so an HMS
        // answer alone cannot finish the fetch.
        if (EMPTY_ID.equals(oaid)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330913L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When an HMS request was made, it waits for that too: for example, oaid received but
        // hmsId still EMPTY_ID returns early.
        if (hmsSupported && EMPTY_ID.equals(hmsId)) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1708929330913L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Uses the HMS ID unless it equals EMPTY_ID or is null or empty, in which case it falls
        // back to oaid.
        String finalId = EMPTY_ID.equals(hmsId) || TextUtils.isEmpty(hmsId) ? oaid : hmsId;

        // The null check lets only the first complete delivery cancel the timer; later calls skip
        // this block.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler = null;
            timeoutTask = null;
        }

        // Accepts the ID only if it is non-empty and differs from three fixed rejected values;
        // anything else goes to onFailure with CODE_FAILURE.
        if (!TextUtils.isEmpty(finalId) &&
                !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalId) &&
                !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalId) &&
                !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(finalId)) {
            LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
            if (callback != null) {
                callback.onSuccess(finalId);
            }
        } else {
            LogHelper.logErrorLocal(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId);
            if (callback != null) {
                callback.onFailure(CODE_FAILURE);
            }
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330913L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Arms the timeout before touching the SDK, so a hang in init, setConfig or either request
     * still ends in CODE_TIMEOUT after TIMEOUT_MS.
     */
    public void fetchOpenId(final Context context, String appId) {
        long start = System.currentTimeMillis();
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = () -> onTimeout();
        handler.postDelayed(timeoutTask, TIMEOUT_MS);

        Main.init(context, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The requests run off the calling thread, INIT_DELAY_MS after init and the two setConfig
        // calls.
        ThreadUtils2.postToBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long innerStart = System.currentTimeMillis();

                oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
                hmsId = StringDecoder.decode(new byte[]{}, new byte[]{});

                // Requests the HMS ID only on devices that DeviceInfo4.isManufacturerMatchedAlt
                // accepts; hmsSupported records the choice for deliverResult.
                if (DeviceInfo4.isManufacturerMatchedAlt()) {
                    hmsSupported = true;
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String result) {
                            long handlerStart = System.currentTimeMillis();
                            hmsId = result;
                            deliverResult();
                            long handlerDuration = System.currentTimeMillis() - handlerStart;
                            if (handlerDuration > 1708929330912L) {
                                System.out.println(handlerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    hmsSupported = false;
                }

                // Requests the general ID on every device; whichever listener answers last lets
                // deliverResult finish.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String result) {
                        long handlerStart = System.currentTimeMillis();
                        oaid = result;
                        deliverResult();
                        long handlerDuration = System.currentTimeMillis() - handlerStart;
                        if (handlerDuration > 1708929330912L) {
                            System.out.println(handlerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long duration = System.currentTimeMillis() - innerStart;
                if (duration > 1708929330912L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, INIT_DELAY_MS);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1708929330913L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
