// Stand-in for the GDT (Tencent Ads) SDK (com.qq.e, not served): only the members the app calls.
// A self-render image ad (pattern 1, not an app): title, description, a solid image. bindAdToView reports the
// exposure once the container is on screen and a user's tap on a click view as a click.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Collections;
import java.util.List;

import adstandin.AdPlaceholder;

public class NativeUnifiedADData extends LiteAbstractAD {
    public static final int PATTERN_IMAGE = 1, PATTERN_VIDEO = 2;
    private final String title;
    private NativeADEventListener eventListener;
    private boolean exposed;

    NativeUnifiedADData(Context context, String posId, String title) {
        super(context, posId, null);
        this.title = title;
    }

    public int getAdPatternType() { return PATTERN_IMAGE; }
    public String getTitle() { return title; }
    public String getDesc() { return AdPlaceholder.description("GDT", posId); }
    public String getIconUrl() { return AdPlaceholder.imageUrl(context); }
    public String getImgUrl() { return AdPlaceholder.imageUrl(context); }
    public List<String> getImgList() { return Collections.singletonList(getImgUrl()); }
    public boolean isAppAd() { return false; }

    /** Only app ads carry app details. */
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void setNativeAdEventListener(NativeADEventListener l) {
        eventListener = l;
    }

    public void bindAdToView(Context ctx, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> {
                    if (eventListener != null) eventListener.onADClicked();
                });
            }
        }
        AdPlaceholder.whenShown(container, () -> {
            if (eventListener != null && !exposed) { exposed = true; eventListener.onADExposed(); }
        });
    }

    /** The placeholder has no video: the media view shows the ad's title. */
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener l) {
        mediaView.removeAllViews();
        mediaView.addView(AdPlaceholder.view(mediaView.getContext(), title, null));
    }

    public void resume() {
    }

    public void destroy() {
    }
}
