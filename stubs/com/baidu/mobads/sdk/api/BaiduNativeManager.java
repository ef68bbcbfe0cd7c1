// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served): only the members the app calls.
// loadFeedAd/loadExpressAd answer on the main thread with placeholder ads, or a failure without app sid/place id.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import adstandin.AdPlaceholder;

public class BaiduNativeManager extends PlaceholderAd {
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String msg);

        void onNoAd(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String placeId) {
        this(context, placeId, false);
    }

    public BaiduNativeManager(Context context, String placeId, boolean cacheVideo) {
        super(context, placeId);
    }

    /**
     * Request parameters are ignored and a load never ends in onNoAd in this stub, unlike the
     * Baidu SDK, which requests ads over the network.
     */
    public void loadFeedAd(RequestParameters p, FeedAdListener l) {
        AdPlaceholder.post(() -> {
            String e = loadError();
            if (e != null) l.onNativeFail(-1, e);
            else l.onNativeLoad(Collections.singletonList(new XAdNativeResponse(context, placeId, title(0))));
        });
    }

    public void loadExpressAd(RequestParameters p, ExpressAdListener l) {
        AdPlaceholder.post(() -> {
            String e = loadError();
            if (e != null) l.onNativeFail(-1, e);
            else l.onNativeLoad(Collections.singletonList(new ExpressResponse(context, placeId, title(0))));
        });
    }
}
