/*
 * Picks one app-wide font scale from the system setting and forces it onto Resources objects. The
 * singleton is reached through the nested Holder. It works out the target scale lazily on the
 * first getScaledResources or getScale call. It then caches the target and a two-decimal copy, and
 * no shown code resets them. withFontScale does the actual write for both the scaled and default
 * paths, by setting fontScale on the configuration and passing it to updateConfiguration.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import java.math.BigDecimal;

/**
 * FontScale 管理器
 */
public class FontScaleManager {

    /**
     * 标准字体缩放
     */
    private static final float DEFAULT_FONT_SCALE = 1F;

    /**
     * 最大字体缩放
     */
    private static final float BIG_FONT_SCALE = 1.3f;

    /**
     * The JVM creates INSTANCE when Holder is first initialized, so the singleton is built on
     * first use without locking.
     */
    public static class Holder {

        private static final FontScaleManager INSTANCE = new FontScaleManager();

        private Holder() {
        }

        public static FontScaleManager getInstance() {
            return INSTANCE;
        }
    }

    public static FontScaleManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * 直接返回需要缩放后的{@link Resources}
     *
     * @param resources resources
     * @return Resources
     */
    public Resources getScaledResources(Resources resources) {
        // computeScale must run first, because targetScale stays -1 until it does, and that value
        // would be written as the font scale.
        computeScale(resources);
        return withFontScale(resources, targetScale);
    }

    /**
     * 返回基础缩放的{@link Resources}
     *
     * @param resources resources
     * @return Resources
     */
    public Resources getDefaultResources(Resources resources) {
        return withFontScale(resources, DEFAULT_FONT_SCALE);
    }

    public void applyTextZoom(WebView webView, String url) {
        // The url is not used, and text zoom is always pinned at 100 percent whatever the chosen
        // font scale.
        webView.getSettings().setTextZoom(100);
    }

    /**
     * A value of -1 means not yet computed; computeScale sets it once to 1 or 1.3.
     */
    private float targetScale = -1;

    /**
     * 保留小数点后两位
     */
    private Double roundedScale;

    /**
     * Holds the configuration fontScale read on the first computeScale call, or -1 before that.
     */
    private float systemFontScale = -1;

   private FontScaleManager() {
    }

    public double getScale(Resources resources) {
        computeScale(resources);
        return roundedScale;
    }


    private void computeScale(Resources resources) {
        // roundedScale acts as the done flag, so a later change in the system setting is not
        // picked up.
        if (roundedScale != null) {
            return;
        }
        if (systemFontScale == -1) {
            systemFontScale = resources.getConfiguration().fontScale;
            if (targetScale == -1) {
                // For example, a system scale of 1.15 maps to 1.0, while 1.3 or 1.5 maps to 1.3.
                if (systemFontScale <= 1.29) {
                    targetScale = DEFAULT_FONT_SCALE;
                } else {
                    targetScale = BIG_FONT_SCALE;
                }
                // Rounding through BigDecimal turns 1.3f, whose exact value is about 1.2999999523,
                // into 1.3.
                roundedScale = new BigDecimal(targetScale).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            }
        }
    }

    public Resources withFontScale(Resources resources, float scale) {
        // When the scale already matches, the update is skipped and nothing is written.
        float originScale = resources.getConfiguration().fontScale;
        if (originScale != scale) {
            // The configuration is edited and passed back with the current display metrics
            // unchanged.
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = scale;

            DisplayMetrics metrics = resources.getDisplayMetrics();
            resources.updateConfiguration(configuration, metrics);
        }
        // Returns the same Resources object it was given.
        return resources;
    }


}
