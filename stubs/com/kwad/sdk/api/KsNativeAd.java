// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls.
// Only read by the app (no load of it is called): the type and its interaction listener.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.List;

public interface KsNativeAd {
    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    View getVideoView(Context context, KSAdVideoPlayConfigImpl config);

    String getAdSource();

    String getActionDescription();

    String getAppName();

    String getAppIconUrl();

    String getAdDescription();

    int getInteractionType();

    List<KsImage> getImageList();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);
}
