/*
 * Drives YGSdkWebActivity under Robolectric with a VIEW intent and inspects the DWebView placed as
 * the first child of the content view: the URL it loaded, JavaScript, the mixed-content mode, and
 * how back presses follow enableOnBackPressed. A second web view, set up by
 * WebViewUtils.setupWebView, is checked for the same mixed-content rule. Each test destroys its
 * controller at the end.
 */
package com.talratra.guang.pack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.WebViewUtils;
import wendu.dsbridge.DWebView;

/** Web pages: the SDK's web page shows the page it is opened with, in a DWebView the app's web interface shares. */
@RunWith(RobolectricTestRunner.class)
public class YGSdkWebActivityTest {

    /**
     * A plain-http page on the loopback address; Robolectric's web view records the loaded URL
     * instead of fetching it.
     */
    private static final String PAGE = "http://127.0.0.1/page.html";

    @Test
    public void showsThePageItIsOpenedWithAndBackLeavesWhenThePageHasNoHistory() {
        ActivityController<YGSdkWebActivity> controller = Robolectric.buildActivity(YGSdkWebActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE))).setup();
        YGSdkWebActivity activity = controller.get();
        // The web view is found by position, so it must stay the content view's first child.
        DWebView webView = (DWebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(PAGE, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // the page's script holds back (the web interface's container toggle), then lets go
        activity.enableOnBackPressed(false);
        // While back handling is disabled, the press is swallowed and the activity stays open.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.enableOnBackPressed(true);
        // Once back handling is enabled, and with no page history to step back through, a back
        // press finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void aSecurePageLoadsNoPlainHttpContent() {
        ActivityController<YGSdkWebActivity> controller = Robolectric.buildActivity(YGSdkWebActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://127.0.0.1/page.html"))).setup();
        DWebView webView = (DWebView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        // An https page gets MIXED_CONTENT_NEVER_ALLOW, so no plain-http resources load inside it.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

        // a web view set up with a page listener (WebViewUtils.setupWebView) alike
        DWebView listened = new DWebView(controller.get());
        // This web view is never attached to a layout, so only the setup call can have set its
        // mixed-content mode.
        WebViewUtils.setupWebView(listened, false, null);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, listened.getSettings().getMixedContentMode());
        controller.destroy();
    }
}
