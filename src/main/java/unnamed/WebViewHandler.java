package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebViewHandler {

    /**
     * 调用 JS 方法
     *
     * @param methodName 方法名
     * @param params     参数
     * @param callbackId 回调 ID
     */
    void callJsMethod(String methodName, Map<String, String> params, String callbackId);

    /**
     * 拦截请求
     *
     * @param url 请求地址
     * @return 响应结果
     */
    WebResourceResponse interceptRequest(String url);

    /**
     * 打开地址对应的输入流
     *
     * @param url 请求地址
     * @return 输入流
     */
    InputStream openStream(String url);

    /**
     * 页面开始加载
     *
     * @param view    WebView
     * @param url     加载的 URL
     * @param headers 请求头
     */
    void onPageStarted(WebView view, String url, Map<String, String> headers);

    /**
     * 页面加载完成
     *
     * @param view WebView
     * @param url  加载的 URL
     */
    void onPageFinished(WebView view, String url);

    /**
     * 设置调试开关
     *
     * @param enable true：开启，false：关闭
     */
    void setDebug(boolean enable);

    /**
     * 获取缓存目录
     *
     * @return 缓存目录
     */
    File getCacheDir();
    void clearCache();

    /**
     * 执行 JS 代码
     *
     * @param script   JS 代码
     * @param callback 回调方法名
     */
    void evaluateJs(String script, String callback);

    /**
     * 拦截资源请求
     */
    WebResourceResponse interceptWebRequest(WebResourceRequest request);

    void clearAll();
}
