/*
 * Bridges a DSBridge WebView page to a ComponentLoader. onCreate stores the view and container,
 * builds the loader from the view's Activity and exposes this object to page script. After that,
 * each @JavascriptInterface method parses the page's argument as JSON and passes it to the loader.
 * onDestroy tears the loader down, so bridge calls only work between the two lifecycle calls.
 */
package com.syvetor.jieya.web;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ActivityUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ComponentLoader;
import unnamed.OnBackPressedToggler;
import unnamed.WebViewLifecycle;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class JYWebInterface implements WebViewLifecycle {

    private DWebView dWebView;
    private OnBackPressedToggler injectJSContainer;
    private ComponentLoader componentLoader;

    @Override
    public void onCreate(DWebView view, OnBackPressedToggler container) {
        this.dWebView = view;
        this.injectJSContainer = container;
        // The loader needs the Activity behind the WebView's context, which is not available
        // before onCreate.
        this.componentLoader = new ComponentLoader(ActivityUtils.getActivityByContext(view.getContext()));
        // A null namespace lets the page call these methods by their bare names.
        view.addJavascriptObject(this, null);
    }

    /**
     *页面销毁时触发：
     */
    @Override
    public void onDestroy(DWebView view) {
        // componentLoader is only set in onCreate, so this throws NullPointerException if onCreate
        // never ran.
        componentLoader.destroy();
    }

    // the page's ads by id (ComponentLoader): each event of an ad comes back to the page as progress data

    @JavascriptInterface
    public void loadComponent(Object config, CompletionHandler<String> handler) throws JSONException {
        // setProgressData leaves the page's call open so several results can follow. A config
        // whose text is not a JSON object throws JSONException before the loader is reached.
        componentLoader.loadComponent(new JSONObject(config.toString()), handler::setProgressData);
    }

    @JavascriptInterface
    public void showLoaded(Object config) throws JSONException {
        componentLoader.showLoaded(new JSONObject(config.toString()));
    }

    @JavascriptInterface
    public void runWhenReady(Object config, CompletionHandler<String> handler) throws JSONException {
        // complete ends the page's call with a single result.
        componentLoader.runWhenReady(new JSONObject(config.toString()), handler::complete);
    }

    @JavascriptInterface
    public boolean tryHide(Object config) throws JSONException {
        // The boolean goes back to the page synchronously, with no handler.
        return componentLoader.tryHide(new JSONObject(config.toString()));
    }

    @JavascriptInterface
    public boolean tryDismiss(Object config) throws JSONException {
        return componentLoader.tryDismiss(new JSONObject(config.toString()));
    }
}
