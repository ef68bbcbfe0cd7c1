// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served): only the members the app calls.
// A self-render ad (landing page, no video): title, description, a solid image. registerViewForInteraction reports
// the exposure once the container is on screen and a user's tap on a click view as a click.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.Collections;
import java.util.List;

import adstandin.AdPlaceholder;

public class XAdNativeResponse extends PlaceholderAd implements NativeResponse {
    private final String title;
    private boolean exposed;

    XAdNativeResponse(Context context, String placeId, String title) {
        super(context, placeId);
        this.title = title;
    }

    @Override public String getTitle() { return title; }
    @Override public String getDesc() { return AdPlaceholder.description("Baidu", placeId); }
    @Override public String getBrandName() { return "Baidu"; }
    @Override public String getIconUrl() { return AdPlaceholder.imageUrl(context); }
    @Override public String getImageUrl() { return AdPlaceholder.imageUrl(context); }
    @Override public List<String> getMultiPicUrls() { return Collections.singletonList(getImageUrl()); }
    @Override public String getBaiduLogoUrl() { return AdPlaceholder.imageUrl(context); }
    @Override public String getVideoUrl() { return null; }
    @Override public int getDuration() { return 0; }
    @Override public int getAdActionType() { return ACTION_TYPE_LANDING_PAGE; }
    @Override public int getStyleType() { return 0; }
    @Override public String getAppVersion() { return null; }
    @Override public String getPublisher() { return null; }
    @Override public String getAppPermissionLink() { return null; }
    @Override public String getAppPrivacyLink() { return null; }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        View.OnClickListener click = v -> l.onAdClick();
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(click);
        if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(click);
        AdPlaceholder.whenShown(container, () -> { if (!exposed) { exposed = true; l.onADExposed(); } });
    }

    @Override
    public void recordImpression(View view) {
    }

    /** The placeholder has no video material to preload. */
    public void preloadVideoMaterial() {
    }
}
