/*
 * Callback set for an ad's lifecycle: request, preparation, load, start, exposure, click, skip,
 * dismissal and close, plus failure with a message.
 */
package unnamed;

public interface AdEventListener {
    void onAdPrepared();

    void onAdStarted();

    void onAdDismissed();

    void onAdExposed();

    void onAdRequested();

    // 广告被点击回调
    void onAdClicked();

    // 广告被关闭回调
    void onAdClosed();

    // 广告错误回调
    void onAdFailed(String s);

    // 广告加载完成
    void onAdLoaded();

    // 跳过视频
    void onSkippedVideo();
}
