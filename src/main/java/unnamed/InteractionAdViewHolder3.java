/*
 * Fills the view slots that BaseBannerRender asks for from one layout. getLayoutId names that
 * layout, and each view getter looks its widget up by id in rootView. rootView must therefore be
 * set before any getter runs, or findViewById throws a NullPointerException. The logo and subtitle
 * getters return null and getImageStyle returns a constant, so those three read nothing from the
 * layout. initListener keeps the base class listener setup and then sizes a status-bar spacer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.io.PrintStream;

public class InteractionAdViewHolder3 extends BaseBannerRender {

    public InteractionAdViewHolder3(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
    }

    /**
     * The ad view handed out here is the close button found under naive_interction_ad_close_btn,
     * not a container.
     */
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Always returns null; no view is looked up, so no logo view comes from this renderer.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The clickable action target is the view under naive_interction_ad_click_btn, which is
     * separate from the TextView that getButtonView returns for the action label.
     */
    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * Resource id of yg_sdk_interction_style_13, whose ids the getters in this class look up in
     * rootView.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_13;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * The title slot is filled from naive_interction_subTitle_tv, while getDescView reads
     * naive_interction_title_tv. Renaming either id changes which text lands in which slot.
     */
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Always null, like getLogoView; the widget whose id says subtitle already serves as the title
     * view.
     */
    @Override
    public TextView getSubtitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns 1 no matter what the layout or the ad data holds.
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_action_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * If the layout lacks this id, findViewById returns null here rather than throwing.
     */
    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }


    /**
     * Runs the base listener setup first, then sets the height of tv_status_bar to the system
     * status bar height, so that view acts as a spacer of exactly that size. The view must exist
     * in rootView, or getLayoutParams throws a NullPointerException.
     */
    @Override
    public void initListener() {
        long currentTimeMillis = System.currentTimeMillis();
        super.initListener();
        rootView.findViewById(R.id.tv_status_bar)
                .getLayoutParams().height =
                StatusBarUtil.getStatusBarHeight(getContext().getResources());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1708929330979L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
