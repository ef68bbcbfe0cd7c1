/*
 * Singleton that decides whether a reward ad may be loaded and drives the request to one reported
 * outcome. loadAd checks the cached eligibility, then acts on pendingDelay: zero starts a
 * five-second wait for onDelayResult, NO_DELAY reports failure, and any other value goes to
 * requestAd. requestAd either takes a debug-only local shortcut or asks the ad provider for a
 * request whose callbacks end in sendReport or notifyResult. Each outcome refreshes the status
 * component and posts a sticky BooleanFlag, and timer expiry calls onTimeout on the result
 * component instead of onResult.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardAdLoader {
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance.
     */
    private volatile static RewardAdLoader instance = null;
    private Disposable timerDisposable;
    /**
     * Zero means no delay has arrived yet. onDelayResult stores here any value that arrives while
     * no timer is waiting.
     */
    private final AtomicLong pendingDelay = new AtomicLong(0);
    public AbstractSdkPlugin currentRequest;
    /**
     * This is true only while the five-second timer started by loadAd is pending, and it decides
     * whether onDelayResult acts at once or stores the value.
     */
    private AtomicBoolean awaitingTimer = new AtomicBoolean(false);

    /**
     * The value is computed on the first isAdAllowed call and assigned nowhere else, so the answer
     * lasts for the life of the singleton.
     */
    private Boolean cachedEligibility;

    public static final long NO_DELAY = -1L;

    private RewardAdLoader() {}

    /**
     * Posting sticky lets subscribers that register later still receive the last outcome.
     */
    private void postStatus(boolean success) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + success;
        ComponentManager.Companion.getInstance().getStatusComponent().refreshStatus();
        EventBus.getDefault().postSticky(new BooleanFlag(success));

    }

    public static RewardAdLoader getInstance() {

        if (instance == null) {
            synchronized (RewardAdLoader.class) {
                if (instance == null) {
                    instance = new RewardAdLoader();
                }
            }
        }
        return instance;
    }

    public void onDelayResult(long delay) {
        // The flag is cleared and the timer disposed before acting, so the pending timeout does
        // not also report for this wait.
        if (awaitingTimer.get()) {

            awaitingTimer.set(false);
            cancelTimer();

            if (delay != NO_DELAY) {

                requestAd(delay);

            } else {

                notifyResult(false, false);

            }

        } else {

            pendingDelay.set(delay);

        }
    }

    public void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    public boolean isAdAllowed() {
        // The checks run in order: ads not allowed gives false, an expired stored time gives true,
        // then a non-empty account id or an enabled feature gives false, and anything else gives
        // true.
        if (cachedEligibility == null) {

            if (!SettingsManager.getInstance().canShowAds()) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                cachedEligibility = Boolean.FALSE;
                return false;

            } else if (SettingsManager.getInstance().isStoredTimeExpired()) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                cachedEligibility = Boolean.TRUE;
                return true;

            } else {

                if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getUserComponent().getAccountId()) || SettingsManager.getInstance().isFeatureEnabled()) {

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    cachedEligibility = Boolean.FALSE;
                    return false;
                }
            }
            cachedEligibility = Boolean.TRUE;

        }

        return cachedEligibility;
    }

    public void loadAd() {

        if (isAdAllowed()) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingDelay.get();

            // For example, with no earlier onDelayResult the value is 0 and a timer starts, while
            // a stored 42 goes straight to requestAd(42).
            long delay = pendingDelay.get();

            if (delay == 0L) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                awaitingTimer.set(true);
                startTimer();

            } else if (delay == NO_DELAY) {

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                awaitingTimer.set(false);
                notifyResult(false, false);

            } else {

                awaitingTimer.set(false);
                requestAd(delay);

            }

        } else {

            // When the ad is not allowed, failure is reported at once without starting a timer or
            // a request.
            awaitingTimer.set(false);
            notifyResult(false, false);

        }
    }

    private void startTimer() {
        // The timer fires once after 5000 ms on an io thread, and disposing it through cancelTimer
        // stops onTimerFired from running.
        timerDisposable = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aLong -> onTimerFired(aLong));
    }

    private void onTimerFired(Long res) throws Exception {

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // No delay arrived in time, so the flag is cleared and the timeout outcome is reported.
        awaitingTimer.set(false);
        resetState();

    }

    private void requestAd(long delay) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // A handled debug shortcut ends the flow here without contacting the ad provider.
        if (tryLocalAd()) {
            return;
        }

        // Any earlier request is ended through onStart and dropped before the new one replaces it.
        cancelRequest();

        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.setContext(AppHelper.getApplication());
        // The delay value is sent as the placement id text, so 42 becomes "42".
        requestBuilder.setPlacementId(String.valueOf(delay));

        currentRequest = ComponentManager.Companion.getInstance().getAdProvider().loadAd(requestBuilder);
        currentRequest.registerCallback(new LifecycleCallbacks() {

            @Override
            public void onMessage(String eventMsg) {

                super.onMessage(eventMsg);

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // A message event reports the (true, false) outcome without sending a report.
                finishWith(RewardAdLoader.this, true, false);

            }

            @Override
            public void onError() {
                super.onError();

                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // With no current request or no controller, the error ends as (true, false);
                // otherwise the controller's ad info is reported through sendReport.
                if (currentRequest == null) {

                    finishWith(RewardAdLoader.this, true, false);

                } else {

                    AdInfo4 createAdController = currentRequest.createController();

                    if (createAdController == null) {

                        finishWith(RewardAdLoader.this, true, false);

                    } else {

                        handleResponse(RewardAdLoader.this, createAdController);

                    }
                }

            }
        });

        currentRequest.pause();

    }

    /**
     * Both flags go straight to the result component, but only success reaches the status flag.
     */
    private void notifyResult(boolean failed, boolean success) {
        postStatus(success);
        ComponentManager.Companion.getInstance().getResultComponent().onResult(failed, success);

    }

    private boolean tryLocalAd() {
        // This runs only when FeatureFlags.isDebug() is true and an edited value is present that
        // differs from a fixed decoded string.
        if (FeatureFlags.isDebug()) {
            String result = InformationEdit.getEditedValue();
            if (!TextUtils.isEmpty(result) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(result)) {

                AdInfo4 adInfo = new AdInfo4();
                adInfo.setSdkName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adInfo.setSourceId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                adInfo.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {

                    // The edited text becomes the ecpm, so "1.5" gives 1.5. Text that is not a
                    // number returns false, and a normal provider request follows.
                    adInfo.setEcpm(Double.parseDouble( result ));

                } catch (NumberFormatException exception3) {

                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});

                    return false;

                }

                sendReport(adInfo);

                return true;

            }
        }

        return false;
    }

    private void sendReport(AdInfo4 adInfo) {
        try {
            JSONObject requestData = new JSONObject();
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSdkName());
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getEcpm());
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSourceType());
            requestData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSource());

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + requestData.toString();

            // The outcome arrives later, through the success or error callback given to postJson.
            new JsonPoster(AppHelper.getApplication()).postJson(requestData, object5 -> onAdSuccess(adInfo, object5), e1 -> onRequestError(e1));

        } catch(Exception ex) {

            // Any exception while building the JSON or starting the post reports (true, false).
            ex.printStackTrace();
            notifyResult(true, false);

        }
    }

    private void onAdSuccess(AdInfo4 adInfo, JSONObject response) {

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // The success flag and the ecpm as text (1.5 is stored as "1.5") are saved before the
        // success outcome, and the response body is not read.
        SettingsManager.getInstance().saveBooleanCommit(true);
        SettingsManager.getInstance().saveStringCommit(String.valueOf(adInfo.getEcpm()));
        notifyResult(true, true);

    }

    private void onRequestError(VolleyError error) {

        StringDecoder.decode(new byte[]{}, new byte[]{});

        notifyResult(true, false);

    }

    /**
     * These static forwarders let the anonymous callback reach the loader's private methods.
     */
    public static void handleResponse(RewardAdLoader loader, AdInfo4 adInfo) {
        loader.sendReport(adInfo);
    }
    public static void finishWith(RewardAdLoader loader, boolean failed, boolean success) {
        loader.notifyResult(failed, success);
    }

    private void cancelRequest() {
        if (currentRequest != null) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});

            currentRequest.onStart();
            currentRequest = null;
        }

    }

    /**
     * Timeout outcome: it posts a false status flag and calls onTimeout instead of onResult.
     */
    private void resetState() {
        postStatus(false);
        ComponentManager.Companion.getInstance().getResultComponent().onTimeout();
    }
}
