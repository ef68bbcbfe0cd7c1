// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served): only the members the app calls.
// A template ad: render() makes a view with the ad's title and reports it rendered; exposed once on screen, a tap
// is a click.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adstandin.AdPlaceholder;

public class ExpressResponse extends PlaceholderAd {
    public static final int STYLE_PLAIN = 1;
    private final String title;
    private ExpressInteractionListener listener;
    private View view;

    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdClick();

        void onAdUnionClick();

        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);
    }

    ExpressResponse(Context context, String placeId, String title) {
        super(context, placeId);
        this.title = title;
    }

    public void setInteractionListener(ExpressInteractionListener l) {
        listener = l;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public int getStyleType() {
        return STYLE_PLAIN;
    }

    public boolean isAdAvailable() {
        return true;
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        view = AdPlaceholder.view(context, title, () -> {
            if (listener != null) listener.onAdClick();
        });
        AdPlaceholder.whenShown(view, () -> {
            if (listener != null) listener.onAdExposed();
        });
        AdPlaceholder.post(() -> {
            if (listener != null) listener.onAdRenderSuccess(view, AdPlaceholder.WIDTH, AdPlaceholder.HEIGHT);
        });
    }
}
