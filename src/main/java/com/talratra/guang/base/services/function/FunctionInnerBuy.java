package com.talratra.guang.base.services.function;

import unnamed.ResultCallback3;
import unnamed.SuccessCallback;

/** The in-app purchase function the app's buy component offers (AppBootstrap.getBuyFunction). */
public interface FunctionInnerBuy {
    /** Opens a purchase page; the callbacks get the page's answer or its error. */
    void pushPage(String pageName, SuccessCallback<String> callback, ResultCallback3 errorCallback);
}
