// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served): only the members the app calls.
// Shows a native ad's media: for the placeholder, a view with the ad's title.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

import adstandin.AdPlaceholder;

public class XNativeView extends FrameLayout {
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean show) { }
    public void setProgressBarColor(int color) { }
    public void setProgressBackgroundColor(int color) { }
    public void setProgressHeightInDp(int dp) { }

    public void setNativeItem(NativeResponse response) {
        item = response;
    }

    public void render() {
        removeAllViews();
        if (item != null) addView(AdPlaceholder.view(getContext(), item.getTitle(), null));
    }
}
