/*
 * Adapts NativeAdView to the yg_sdk_native_ad_style_15 layout. The getters look up children of the
 * inherited rootView by id on every call, with no caching. The ad view, logo and ad tag slots
 * return null, and the action view is the button. initListener hands the banner container and a
 * corner size to a BannerImageRender, so rootView must already hold the inflated layout by then.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * NewsAdView2类继承自NativeAdView，专门用于显示新闻类型的广告。
 */
public class NewsAdView2 extends NativeAdView {

    /**
     * 构造函数
     *
     * @param context 上下文环境
     * @param container 放广告视图的父布局
     */
    public NewsAdView2(Context context, ViewGroup container) {
        // Context and container go straight to NativeAdView; this class adds no state of its own.
        super(context, container);
    }

    /**
     * 返回广告视图
     *
     * @return 广告视图为null
     */
    @Override
    public View getAdView() {
        // Like getLogoView and getAdTagView, this returns null on every call.
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330984L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 返回logo视图
     *
     * @return logo视图为null
     */
    @Override
    public ImageView getLogoView() {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330984L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 返回行动点视图
     *
     * @return 行动点视图
     */
    @NonNull
    @Override
    public View getActionView() {
        // Delegates to getButtonView, so the action view and the button are the same tv_btn
        // TextView. The @NonNull holds only if the layout contains that id, because findViewById
        // returns null otherwise.
        long startMs = System.currentTimeMillis();
        TextView view = getButtonView();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330984L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 返回布局ID
     *
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        long startMs = System.currentTimeMillis();
        // This layout pairs with the yg_sdk_ad_style_15_corner dimension read in initListener.
        int layoutId = R.layout.yg_sdk_native_ad_style_15;
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330984L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * 返回标题视图
     *
     * @return 标题视图
     */
    @Override
    public TextView getTitleView() {
        long startMs = System.currentTimeMillis();
        // The title comes from the view with id news_info, while getDescView reads news_title; the
        // ids are used as they stand.
        TextView view = rootView.findViewById(R.id.news_info);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330984L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 返回横幅容器视图组
     *
     * @return 横幅容器视图组
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startMs = System.currentTimeMillis();
        // The news_single_img group is looked up fresh here, and initListener passes it to the
        // image renderer.
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330984L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * 返回描述视图
     *
     * @return 描述视图
     */
    @Override
    public TextView getDescView() {
        long startMs = System.currentTimeMillis();
        // Looked up on each call, so repeated calls return the same view only while rootView stays
        // the same.
        TextView view = rootView.findViewById(R.id.news_title);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330984L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 返回按钮视图
     *
     * @return 按钮视图
     */
    @Override
    public TextView getButtonView() {
        long startMs = System.currentTimeMillis();
        // Each call repeats the lookup, so getActionView and direct callers get the same object as
        // long as rootView is unchanged.
        TextView view = rootView.findViewById(R.id.tv_btn);
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330984L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 返回广告标签视图
     *
     * @return 广告标签视图为null
     */
    @Override
    public ImageView getAdTagView() {
        long startMs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330984L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 绑定横幅图片渲染器
     */
    @Override
    public void initListener() {
        // getDimensionPixelSize turns the dimension resource into whole pixels for the current
        // display, so the renderer receives an int pixel corner size, together with a banner
        // container looked up once at this point.
        long startMs = System.currentTimeMillis();
        // 绑定图片渲染器
        setImageRender(new BannerImageRender(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long costMs = System.currentTimeMillis() - startMs;
        if (costMs > 1708929330984L) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
