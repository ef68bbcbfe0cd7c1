/*
 * Binds a native ad into a splash-style layout with a blurred backdrop and a close button ringed
 * by a countdown. setNativeData looks up the ring, close button and backdrop, styles the ring, and
 * builds a three-second animator that fills the ring and clicks the close button when it ends. It
 * then runs the parent's binding, hands the animator to the ring and calls showAdLayout. That
 * reveals the action area and posts adjustBackgroundAndStart, which shows or hides the backdrop by
 * aspect ratio and starts the countdown. initListener's render fills the backdrop with a blurred
 * copy of each banner bitmap, and releaseAnimator stops the countdown without closing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

/**
 * 适用于sdk_splash_style_layout_1 类型广告的布局
 */
public class SplashStyleAdView extends NativeAdView {

    /**
     * The three views are found in setNativeData and stay null until it runs, as does the
     * animator; releaseAnimator sets the animator back to null.
     */
    private CircleProgressView2 progressView;
    private View closeButton;
    private ValueAnimator animator;
    private ImageView backgroundImage;

    /**
     * No fields are set up here; that happens later in setNativeData.
     */
    public SplashStyleAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = R.layout.yg_sdk_splash_style_layout_1;
        long timeConsuming1 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming1 > 1708929330991L){
            System.out.println(timeConsuming1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looked up in rootView anew on every call; this is the same area that showAdLayout makes
     * visible.
     */
    @Override
    @NonNull
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long timeConsuming2 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming2 > 1708929330991L){
            System.out.println(timeConsuming2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the close button rather than a content view, so the result is null until
     * setNativeData has run.
     */
    @Override
    public View getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        View result = closeButton;
        long timeConsuming3 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming3 > 1708929330991L){
            System.out.println(timeConsuming3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns null, so callers get no logo view from this class.
     */
    @Override
    public ImageView getLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeConsuming4 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming4 > 1708929330991L){
            System.out.println(timeConsuming4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The background check needs measured sizes, so it is posted to the banner container's queue
     * instead of run at once. Called directly, the root view could still measure 0, and the ratio
     * would be NaN or infinite. Both rootView and the banner container are dereferenced here.
     */
    public void showAdLayout(){
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = getBannerContainer();
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                long currentTimeMillis = System.currentTimeMillis();
                SplashStyleAdView.this.adjustBackgroundAndStart();
                long timeConsuming6 = System.currentTimeMillis() - currentTimeMillis;
                if (timeConsuming6 > 1708929330991L){
                    System.out.println(timeConsuming6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeConsuming5 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming5 > 1708929330991L){
            System.out.println(timeConsuming5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title comes from the view with the subtitle id, while getDescView reads the view
        // with the title id.
        TextView result = rootView.findViewById(R.id.ad_subtitle);
        long timeConsuming7 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming7 > 1708929330991L){
            System.out.println(timeConsuming7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This container is where initListener's render shows banner bitmaps, and it is also the view
     * whose queue showAdLayout posts to.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.fl_ad_img);
        long timeConsuming8 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming8 > 1708929330991L){
            System.out.println(timeConsuming8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long timeConsuming9 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming9 > 1708929330991L){
            System.out.println(timeConsuming9 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 按布局高宽比（是否超过 16:9）调整背景图，然后启动关闭进度动画
    public void adjustBackgroundAndStart(){
        long currentTimeMillis = System.currentTimeMillis();
        if(rootView != null){
            // Height over width. For example, 2340 / 1080 ≈ 2.17 exceeds 16 / 9 ≈ 1.78 and shows
            // the backdrop. 1920 / 1080 equals 16 / 9 exactly in float, is not greater, and hides
            // it.
            float rate = rootView.getMeasuredHeight() * 1.0f / rootView.getMeasuredWidth();
            if(rate > (16 * 1f / 9)){
                ViewUtils.showView(backgroundImage);
            }else{
                ViewUtils.hideView(backgroundImage);
            }
        }
        // The animator is null before setNativeData or after releaseAnimator, and in either case
        // the countdown is not started.
        if(animator != null){
            animator.start();
        }
        long timeConsuming10 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming10 > 1708929330991L){
            System.out.println(timeConsuming10 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void releaseAnimator(){
        long currentTimeMillis = System.currentTimeMillis();
        if(animator != null){
            // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
            // would otherwise click the close button. Clearing the field keeps
            // adjustBackgroundAndStart from restarting it, and a second call does nothing.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        long timeConsuming11 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming11 > 1708929330991L){
            System.out.println(timeConsuming11 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 模糊处理失败时返回 null
    public Bitmap blurBitmap(Context context, Bitmap bitmap){
        long currentTimeMillis = System.currentTimeMillis();
        Bitmap outBitmap = null;
        RenderScript rs = null;
        try {
            // The output has the source's size in ARGB_8888. A null bitmap fails here and, like
            // any exception in the try, ends in the null return after the empty catch.
            outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context.getApplicationContext());
            final Allocation input = Allocation.createFromBitmap(rs, bitmap);
            final Allocation output = Allocation.createFromBitmap(rs, outBitmap);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // Blur radius in pixels; ScriptIntrinsicBlur accepts values above 0 up to 25.
            scriptIntrinsicBlur.setRadius(5);
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.forEach(output);
            // The blur writes into the output allocation, which is copied back into outBitmap
            // before it is painted over.
            output.copyTo(outBitmap);
            Canvas canvas = new Canvas(outBitmap);
            // Paints one colour over the whole blurred image; a string that Color.parseColor
            // rejects throws and also leads to null.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outBitmap;
        } catch (Exception e) {

        } finally {
            // Runs on both the success and the failure path, so the RenderScript context is
            // destroyed before either return.
            if (rs != null) {
                rs.destroy();
            }
            long timeConsuming12 = System.currentTimeMillis() - currentTimeMillis;
            if (timeConsuming12 > 1708929330991L){
                System.out.println(timeConsuming12 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    @Override
    public TextView getButtonView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each view getter here searches rootView again on every call instead of caching, and
        // throws if rootView is null.
        TextView result = rootView.findViewById(R.id.default_btn);
        long timeConsuming13 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming13 > 1708929330991L){
            System.out.println(timeConsuming13 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long timeConsuming14 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming14 > 1708929330991L){
            System.out.println(timeConsuming14 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_icon);
        long timeConsuming15 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming15 > 1708929330991L){
            System.out.println(timeConsuming15 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void initListener() {
        long currentTimeMillis = System.currentTimeMillis();
        // Replaces the parent's image render with one that first does the normal display of a
        // banner bitmap into its widget. It then puts a blurred copy into the backdrop,
        // centre-cropped, or hands the backdrop to ViewUtils.hideView when blurring returns null.
        BannerImageRender render = new BannerImageRender(getBannerContainer()){
            @Override
            public void showBitmap(Bitmap bitmap, ImageView widget) {
                long currentTimeMillis = System.currentTimeMillis();
                super.showBitmap(bitmap, widget);
                // The blur starts from the same bitmap just shown, so the backdrop follows the
                // banner image.
                Bitmap blurBitmap = SplashStyleAdView.this.blurBitmap(widget.getContext(), bitmap);
                if(blurBitmap != null){
                    getBackgroundImage(SplashStyleAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundImage(SplashStyleAdView.this).setImageBitmap(blurBitmap);
                }else{
                    ViewUtils.hideView(getBackgroundImage(SplashStyleAdView.this));
                }
                long timeConsuming16 = System.currentTimeMillis() - currentTimeMillis;
                if (timeConsuming16 > 1708929330991L){
                    System.out.println(timeConsuming16 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        render.setImageStyle(1);
        setImageRender(render);
        long timeConsuming17 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming17 > 1708929330991L){
            System.out.println(timeConsuming17 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors through which the anonymous listeners and the render read this view's
     * fields.
     */
    public static CircleProgressView2 getProgressView(SplashStyleAdView splashStyleAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        CircleProgressView2 result = splashStyleAdView.progressView;
        long timeConsuming18 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming18 > 1708929330991L){
            System.out.println(timeConsuming18 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static ImageView getBackgroundImage(SplashStyleAdView splashStyleAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView result = splashStyleAdView.backgroundImage;
        long timeConsuming19 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming19 > 1708929330991L){
            System.out.println(timeConsuming19 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static View getCloseButton(SplashStyleAdView splashStyleAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        View result = splashStyleAdView.closeButton;
        long timeConsuming20 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming20 > 1708929330991L){
            System.out.println(timeConsuming20 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setNativeData(AdBaseController<?> controller) {
        long currentTimeMillis = System.currentTimeMillis();
        // These lookups come before super.setNativeData, so getAdView already returns the close
        // button if the parent's binding asks for it.
        progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context progressContext = progressView.getContext();
        // Ring stroke width in pixels, read from a dimension resource and used both for the ring
        // and for the close button's margins.
        int progressWidth = progressContext.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProgressColor(ContextCompat.getColor(progressContext, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProgressWidth(progressWidth);
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if(layoutParams instanceof ViewGroup.MarginLayoutParams){
            // Half the stroke width, truncated: 6 px gives 3 px and 5 px gives 2 px on every side.
            // Layouts whose params carry no margins leave the button unchanged.
            int margin = (int) ((progressWidth * 1.0f) / 2);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(layoutParams);
        }
        //关闭按钮倒计时进度动画，结束时自动点击关闭按钮
        animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                long currentTimeMillis = System.currentTimeMillis();
                // The value runs from 0 to 1 over three seconds under the default
                // accelerate-decelerate interpolator, so at 1.5 s the ring gets 0.5.
                float position = (float) animation.getAnimatedValue();
                getProgressView(SplashStyleAdView.this).updateProgress(position);
                long timeConsuming21 = System.currentTimeMillis() - currentTimeMillis;
                if (timeConsuming21 > 1708929330991L){
                    System.out.println(timeConsuming21 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                long currentTimeMillis = System.currentTimeMillis();
                long timeConsuming22 = System.currentTimeMillis() - currentTimeMillis;
                if (timeConsuming22 > 1708929330991L){
                    System.out.println(timeConsuming22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                long currentTimeMillis = System.currentTimeMillis();
                // performClick runs whatever click listener the close button has, so the ad closes
                // itself when the countdown finishes. It also fires on cancel unless
                // releaseAnimator removed the listeners first.
                getCloseButton(SplashStyleAdView.this).performClick();
                long timeConsuming23 = System.currentTimeMillis() - currentTimeMillis;
                if (timeConsuming23 > 1708929330991L){
                    System.out.println(timeConsuming23 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                long currentTimeMillis = System.currentTimeMillis();
                long timeConsuming24 = System.currentTimeMillis() - currentTimeMillis;
                if (timeConsuming24 > 1708929330991L){
                    System.out.println(timeConsuming24 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                long currentTimeMillis = System.currentTimeMillis();
                long timeConsuming25 = System.currentTimeMillis() - currentTimeMillis;
                if (timeConsuming25 > 1708929330991L){
                    System.out.println(timeConsuming25 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Three seconds is 3000 ms, and the duration is set before the animator reaches the ring
        // or is started.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        super.setNativeData(controller);
        progressView.setAnimator(animator);
        // This call comes last because it posts the animator's start, which needs the animator,
        // the ring and the backdrop all in place.
        showAdLayout();
        long timeConsuming26 = System.currentTimeMillis() - currentTimeMillis;
        if (timeConsuming26 > 1708929330991L){
            System.out.println(timeConsuming26 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
