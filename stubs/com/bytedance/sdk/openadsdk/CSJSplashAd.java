// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls.
// showSplashView adds a view with the ad's title to the container: shown at once, a tap is a click, and the
// countdown's end closes it (close type 2), as the SDK's splash does.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adstandin.AdPlaceholder;

public class CSJSplashAd extends PlaceholderAd {
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private View view;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClose();

        void onSplashClickEyeClick();
    }

    CSJSplashAd(Context context, AdSlot slot, String title) {
        super(context, slot, title);
    }

    public void setSplashAdListener(SplashAdListener l) {
        listener = l;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener l) {
        clickEyeListener = l;
    }

    public View getSplashView() {
        return view;
    }

    /** The placeholder offers no click-eye (mini window) mode, so the listener is kept but never called. */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    public void showSplashView(ViewGroup container) {
        view = AdPlaceholder.view(container.getContext(), title, () -> {
            if (listener != null) listener.onSplashAdClick(this);
        });
        container.removeAllViews();
        container.addView(view);
        AdPlaceholder.whenShown(view, () -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        AdPlaceholder.postDelayed(() -> {
            if (closed) return;
            closed = true;
            if (listener != null) listener.onSplashAdClose(this, 2);
        }, AdPlaceholder.SPLASH_MILLIS);
    }

    public void showSplashClickEyeView(ViewGroup container) {
        if (view != null && view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
        }
    }
}
