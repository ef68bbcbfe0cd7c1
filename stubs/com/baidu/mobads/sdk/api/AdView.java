// Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api, not served): only the members the app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {
    public AdView(Context context) {
        super(context);
    }
}
