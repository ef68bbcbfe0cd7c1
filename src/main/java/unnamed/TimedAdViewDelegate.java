/*
 * Wraps another NativeAdLayout so that its ad container sits inside a NativeAdContainer. The
 * constructor moves the delegate's container into a new NativeAdContainer and puts that wrapper
 * where the container was. After that, getAdContainer returns the wrapper, while every other
 * method forwards to the delegate. Each method measures the time around its body and prints the
 * elapsed milliseconds with a decoded suffix only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class TimedAdViewDelegate implements NativeAdLayout {

    /**
     * The wrapped layout; every call except getAdContainer is passed to it.
     */
    public final NativeAdLayout delegate;

    /**
     * Created once in the constructor, with the delegate's container added to it as a child.
     */
    public final NativeAdContainer adContainer;

    public TimedAdViewDelegate(NativeAdLayout delegate) {
        this.delegate = delegate;
        // Read first so the wrapper can take the container's context; the delegate must return a
        // non-null container here.
        ViewGroup container = delegate.getAdContainer();
        this.adContainer = new NativeAdContainer(container.getContext());

        //将对应的ViewGroup从原父布局中取出，包进NativeAdContainer后再放回父布局
        if (container.getParent() != null) {
            // The cast assumes the parent is a ViewGroup; a ViewParent of another kind would throw
            // ClassCastException.
            ViewGroup oldParent = (ViewGroup) container.getParent();
            // Removal must come first: a view can have only one parent, and adding it to the
            // wrapper while it is still attached throws IllegalStateException.
            oldParent.removeView(container);
            // addView(View) appends the wrapper as the last child with the parent's default layout
            // parameters, not at the container's old index.
            oldParent.addView(this.adContainer);
        }
        // Runs in both cases, so a container with no parent is still wrapped, and the wrapper
        // stays detached until something attaches it.
        this.adContainer.addView(container);
    }

    /**
     * Forwards the mute state unchanged; the wrapper keeps no playback state of its own.
     */
    @Override
    public void setMuted(boolean muted) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setMuted(muted);
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330498L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
    }

    /**
     * Returns whatever the delegate reports; the wrapper is not put in its place here.
     */
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        View adView = this.delegate.getAdView();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330498L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return adView;
    }

    /**
     * Passed through as is, with no null check.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = this.delegate.getLogoView();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330498L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return view;
    }

    /**
     * Like setMuted, this only forwards the flag.
     */
    @Override
    public void setAutoPlay(boolean autoPlay) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setAutoPlay(autoPlay);
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330498L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
    }

    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = this.delegate.getActionView();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330498L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return view;
    }

    /**
     * The delegate's layout resource id; the wrapper has no layout of its own.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int id = this.delegate.getLayoutId();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330498L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return id;
    }

    /**
     * Forwarded unchanged, as are the other text views.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = this.delegate.getTitleView();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330497L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return view;
    }

    /**
     * Only the ad container is wrapped; the banner container comes straight from the delegate and
     * is not moved.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup container = this.delegate.getBannerContainer();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330498L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return container;
    }

    /**
     * The delegate's context, not the one the constructor took from the container for the wrapper.
     */
    @Override
    public Context getContext() {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = this.delegate.getContext();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330498L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return context;
    }

    /**
     * Passed through unchanged, like the title view.
     */
    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = this.delegate.getDescView();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330497L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return view;
    }

    /**
     * Deprecated in the interface but still forwarded, so existing callers keep working.
     */
    @Override
    public void setVisible(boolean visible) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setVisible(visible);
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330498L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
    }

    /**
     * Returns the wrapper instead of the delegate's container, so callers get the
     * NativeAdContainer that now holds the original container.
     */
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdContainer container = this.adContainer;
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330498L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        // Unchecked cast: callers must ask for NativeAdContainer or one of its supertypes, or a
        // ClassCastException is thrown at the call site.
        return (T) container;
    }

    /**
     * Forwarded; the action view from getActionView is a separate lookup.
     */
    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = this.delegate.getButtonView();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330497L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return view;
    }

    /**
     * Passed through unchanged.
     */
    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = this.delegate.getAdTagView();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330497L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return view;
    }

    /**
     * Passed through as is.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = this.delegate.getIconView();
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330498L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
        return view;
    }

    /**
     * The controller is handed to the delegate unchanged; the wrapper adds only the timing.
     */
    @Override
    public void setNativeData(AdBaseController<?> controller) {
        long currentTimeMillis = System.currentTimeMillis();
        this.delegate.setNativeData(controller);
        long dt = System.currentTimeMillis() - currentTimeMillis;
        if (dt > 1708929330498L) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(dt + decode);
        }
    }
}
