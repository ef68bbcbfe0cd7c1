// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls.
// A template ad: render() makes a view with the ad's title and reports it rendered; its exposure is reported once
// it is on screen, a user's tap as a click; showInteractionExpressAd shows it full screen until the user closes it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adstandin.AdPlaceholder;

public class TTNativeExpressAd extends PlaceholderAd {
    private ExpressAdInteractionListener listener;
    private View view;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot, String title) {
        super(context, slot, title);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean can) {
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        view = AdPlaceholder.view(context, title, () -> {
            if (listener != null) listener.onAdClicked(view, getInteractionType());
        });
        AdPlaceholder.whenShown(view, () -> {
            if (listener != null) listener.onAdShow(view, getInteractionType());
        });
        AdPlaceholder.post(() -> {
            if (listener != null) listener.onRenderSuccess(view, AdPlaceholder.WIDTH, AdPlaceholder.HEIGHT);
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        AdPlaceholder.showFullScreen(activity, title,
                () -> { if (listener != null) listener.onAdShow(view, getInteractionType()); },
                () -> { if (listener != null) listener.onAdClicked(view, getInteractionType()); },
                () -> { if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss(); });
    }
}
