/*
 * Declares the hooks an ad implementation supplies: create a view inside a given parent, bind it
 * with attachment strings, item width and height, a progress listener and an extra map, then
 * report ready, error with a code, dismissal and click, and finally release. The nested interfaces
 * carry integer progress values and start, pause, resume and finish events; nothing here enforces
 * an order between calls.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * 广告实例的回调集合
 */
public interface AdViewCallbacks {

    /**
     * 创建广告
     */
    View createAdView(ViewGroup viewGroup);

    /**
     * 黏贴广告
     */
    void bindAdView(View view, List<String> adAttachArr, int itemsWidth, int itemsHeight, ProgressCallback callback, Map<String, Object> stringStringMap);

    /**
     * 广告完成回调
     */
    void onAdReady(@Nullable Map<String, Object> stringStringMap);

    /**
     * 广告错误回调
     */
    void onAdError(int errorCode, @Nullable Map<String, Object> stringStringMap);

    /**
     * 广告关闭回调
     */
    void onAdDismissed(Map<String, Object> stringStringMap);

    /**
     * 广告点击回调
     */
    void onAdClicked(Map<String, Object> stringStringMap);

    /**
     * 销毁广告回调
     */
    void release();

    /**
     * 广告进度实例回调
     */
    interface ProgressCallback {
        void onProgress(int progress);
    }

    /**
     * 实例生命周期
     */
    interface LifecycleCallbacks {
        void onStart();
        void pause();
        void resume();
        void onFinish();
    }
}
