/*
 * Abstract banner view that wires two optional pieces during setup. The constructor looks for a
 * countdown TextView and, if there is one, wraps it in a CountdownTextView that receives every
 * later updateCountdown value. initListener builds a BannerImageRender over the banner container,
 * applies the style from getImageStyle unless that style is 0, and installs it with
 * setImageRender. setVisible does nothing beyond its timing check.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * 基本的Banner广告处理基类
 */
public abstract class BaseBannerRender extends NativeBannerView implements AdShowListener {

    /**
     * Stays null when no countdown view exists, and in that case countdown updates are dropped.
     */
    private IntCallback countdownListener;

    public BaseBannerRender(Context context, ViewGroup container) {
        super(context, container);
        // Runs after the super constructor, so the countdown view can be looked up. If a subclass
        // overrides getCountdownView, that override runs before the subclass's own field
        // initialisers.
        initCountdownListener();
    }

    @Override
    public void updateCountdown(int seconds) {
        long nanoTime = System.currentTimeMillis();
        if (countdownListener != null) {
            countdownListener.onValue(seconds);
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setVisible(boolean isVisible) {
        long nanoTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void initCountdownListener() {
        long nanoTime = System.currentTimeMillis();

        TextView countdownView = getCountdownView();
        if (countdownView != null) {
            setListener(new CountdownTextView(countdownView));
        }
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops updateCountdown from forwarding
     * values.
     */
    public void setListener(IntCallback listener) {
        long nanoTime = System.currentTimeMillis();
        this.countdownListener = listener;
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A return of 0 means no style, so initListener keeps the render's default. Subclasses
     * override this to pick an ImageStyle value.
     */
    public @ImageStyle int getImageStyle() {
        long nanoTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    @Override
    public void initListener() {
        long nanoTime = System.currentTimeMillis();
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer());
        int style = getImageStyle();
        if (style != 0) {
            imageRender.setImageStyle(style);
        }
        setImageRender(imageRender);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeData(AdBaseController<?> controller) {
        long nanoTime = System.currentTimeMillis();
        super.setNativeData(controller);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929330975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
