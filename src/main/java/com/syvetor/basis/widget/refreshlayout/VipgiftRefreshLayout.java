package com.syvetor.basis.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.AdParams2;

/**
 * The app's refresh layout: holds its content and passes nested scrolling on to it while enabled.
 */
public class VipgiftRefreshLayout extends FrameLayout implements AdParams2 {

    public VipgiftRefreshLayout(Context context) {
        super(context);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AdParams2 setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }
}
