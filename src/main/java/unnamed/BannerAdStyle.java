/*
 * Lays out a banner-style native ad by looking up each child view by id in the inherited rootView.
 * getButtonView also styles the action button on every call, giving it a rounded
 * bottom-left-to-top-right gradient and a text color, both of which the setters can change
 * beforehand. initListener builds a BannerImageRender over the banner container with image style 2
 * and installs it through setImageRender. getAdView and getLogoView return null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdStyle extends NativeAdView {

    /**
     * Default two-stop gradient for the action button, replaced through setGradientColors and only
     * drawn while it holds at least two colors.
     */
    private int[] gradientColors = new int[]{-703155, -3656204};
    /**
     * Applied to the action button text by getButtonView unless it is 0, in which case the
     * layout's own text color stays.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(
            new byte[]{},
            new byte[]{}));

    public BannerAdStyle(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getAdView() {
        return null;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        return rootView.findViewById(R.id.click_view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_video_draw_style_layout;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.ad_des);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.ad_view_container);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.ad_title);
    }

    // 只有一个颜色时两端使用同一颜色
    public void setGradientColors(int[] colors) {
        // A null or empty array leaves the current colors as they are. Longer arrays are stored by
        // reference, so later edits by the caller show up on the next getButtonView call.
        if (colors != null && colors.length > 1) {
            gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            // For example, {c} becomes {c, c}, so the button is filled with one solid color.
            gradientColors = new int[]{colors[0], colors[0]};
        }
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    @ImageStyle
    public int getImageStyle() {
        return 2;
    }

    @Override
    public TextView getButtonView() {
        TextView actionBtn = rootView.findViewById(R.id.ad_btn);
        if (gradientColors != null && gradientColors.length > 1) {
            // A new drawable is built on each call, so colors changed between calls take effect.
            // The 22.0F radius goes through ConversionUtils.toPixels before use.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            gradientDrawable.setCornerRadius(ConversionUtils.toPixels(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            actionBtn.setBackground(gradientDrawable);
        }
        if (textColor != 0) {
            actionBtn.setTextColor(textColor);
        }
        return actionBtn;
    }

    @Override
    public ImageView getAdTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public void initListener() {
        // getBannerContainer reads from rootView, so rootView has to be set by the time this runs.
        BannerImageRender imageRender = new BannerImageRender(getBannerContainer());
        imageRender.setImageStyle(getImageStyle());

        setImageRender(imageRender);
    }
}
