package unnamed;

import android.widget.TextView;

/**
 * 插屏（弹窗）广告的样式视图：除原生广告的视图外，还有一个倒计时
 */
public interface AdShowListener extends NativeAdLayout {

    /**
     * 倒计时走到 seconds 秒（小于 0 表示结束）
     */
    void updateCountdown(int seconds);

    TextView getCountdownView();
}
