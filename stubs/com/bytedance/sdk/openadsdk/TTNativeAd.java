// Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls.
// A self-render ad: title, description, a solid image; registerViewForInteraction reports the exposure once the
// container is on screen and a user's tap on a click view as a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import adstandin.AdPlaceholder;

public class TTNativeAd extends PlaceholderAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private boolean exposed;

    TTNativeAd(Context context, AdSlot slot, String title) {
        super(context, slot, title);
    }

    public View getAdView() {
        return AdPlaceholder.view(context, title, null);
    }

    public String getSource() { return "CSJ"; }
    public String getButtonText() { return "View"; }
    public String getTitle() { return title; }
    public String getDescription() { return AdPlaceholder.description("CSJ", slot.getCodeId()); }
    public TTImage getIcon() { return new TTImage(AdPlaceholder.imageUrl(context)); }

    public List<TTImage> getImageList() {
        return Collections.singletonList(new TTImage(AdPlaceholder.imageUrl(context)));
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener l) {
        if (clickViews != null) {
            for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
        }
        if (creativeViews != null) {
            for (View v : creativeViews) v.setOnClickListener(x -> l.onAdCreativeClick(x, this));
        }
        AdPlaceholder.whenShown(container, () -> { if (!exposed) { exposed = true; l.onAdShow(this); } });
    }
}
