package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The layer over a web page that holds its feed ads (FeedAdManager): each ad's container is placed where the page
 * says, in window coordinates.
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad's container, as wide as given (the whole width if not above 0). */
    public void addAdView(int width, ViewGroup adContainer) {
        if (adContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) adContainer.getParent()).removeView(adContainer);
        }
        addView(adContainer, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Takes an ad's container off the page (mediaView: the page's flag for an ad with a media view). */
    public void removeAdView(View adContainer, boolean mediaView) {
        removeView(adContainer);
    }

    /** Moves an ad's container to a point of the window. */
    public void updateAdViewPosition(View adContainer, int x, int y, boolean mediaView, boolean icon) {
        int[] location = new int[2];
        getLocationInWindow(location);
        adContainer.setX(x - location[0]);
        adContainer.setY(y - location[1]);
    }
}
