/*
 * Overrides the BaseBannerRender getters to supply an interaction-ad layout id and the views
 * inside it, each view getter looking up a child of the inherited rootView by resource id. Every
 * getter wraps its work in the same timing pattern: it reads System.currentTimeMillis before and
 * after, and prints the elapsed milliseconds followed by a decoded suffix only when that time
 * exceeds a fixed constant. The returned values do not depend on the timing. findViewById returns
 * null when rootView has no child with the requested id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends BaseBannerRender {

    public InteractionAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getAdView() {
        // Elapsed time is measured around the lookup alone; the threshold check that follows only
        // decides whether to print.
        long apm_origin_method_start_time = System.currentTimeMillis();
        // The ad view is the child with id naive_interction_ad_close_btn; a missing id yields
        // null.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929330979L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long apm_origin_method_start_time = System.currentTimeMillis();
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929330980L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo lookup is made, so callers of getLogoView always receive null and must handle
        // it.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long apm_origin_method_start_time = System.currentTimeMillis();
        // Looks up the same btn id as getButtonView, so both getters return the same view
        // instance.
        View view = rootView.findViewById(R.id.btn);
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929330980L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long apm_origin_method_start_time = System.currentTimeMillis();
        // Returns the fixed layout resource yg_sdk_interction_style_2 without inflating it or
        // touching rootView.
        int layoutId = R.layout.yg_sdk_interction_style_2;
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929330980L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long apm_origin_method_start_time = System.currentTimeMillis();
        // Reads the child with id des; the id title is used by getDescView instead.
        TextView view = rootView.findViewById(R.id.des);
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929330980L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long apm_origin_method_start_time = System.currentTimeMillis();
        // The child with id banner_container_inner is returned as a ViewGroup; the assignment
        // throws ClassCastException if that view is not one.
        ViewGroup group = rootView.findViewById(R.id.banner_container_inner);
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929330979L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getDescView() {
        long apm_origin_method_start_time = System.currentTimeMillis();
        // Reads the child with id title for the description.
        TextView view = rootView.findViewById(R.id.title);
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929330979L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getCountdownView() {
        long apm_origin_method_start_time = System.currentTimeMillis();
        // The countdown text uses id native_interction_countdown_text and is read through
        // this.rootView, the same field the other getters use.
        TextView view = this.rootView.findViewById(R.id.native_interction_countdown_text);
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929330979L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long apm_origin_method_start_time = System.currentTimeMillis();
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929330980L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the fixed style value 1 for every instance, with no view lookup.
        return 1;
    }

    @Override
    public TextView getButtonView() {
        long apm_origin_method_start_time = System.currentTimeMillis();
        // Same btn lookup as getActionView, typed here as TextView, so the btn view must be a
        // TextView or the assignment throws ClassCastException.
        TextView view = rootView.findViewById(R.id.btn);
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929330979L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdTagView() {
        long apm_origin_method_start_time = System.currentTimeMillis();
        // Ad tag image with id native_interction_ad_tag; null if the layout lacks it.
        ImageView view = rootView.findViewById(R.id.native_interction_ad_tag);
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929330979L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long apm_origin_method_start_time = System.currentTimeMillis();
        // Icon image with id little_icon, looked up again on every call rather than cached.
        ImageView view = rootView.findViewById(R.id.little_icon);
        long apm_origin_method_result = System.currentTimeMillis() - apm_origin_method_start_time;
        if (apm_origin_method_result > 1708929330979L) {
            System.out.println(apm_origin_method_result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
