/*
 * Callbacks for setting up and tearing down a DWebView; onCreate also receives a back-press
 * toggler.
 */
package unnamed;

import wendu.dsbridge.DWebView;

public interface WebViewLifecycle {
    void onCreate(DWebView root, OnBackPressedToggler backPressedToggler);
    void onDestroy(DWebView root);
}
