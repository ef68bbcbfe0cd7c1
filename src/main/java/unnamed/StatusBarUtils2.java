/*
 * Static helpers that make an activity's status bar transparent or coloured, switch its icons
 * between light and dark, and shift views down by the status bar height. The height is measured
 * once and kept in a static cache shared by every activity. All sizing helpers read it through
 * getStatusBarHeight. Version checks use the platform window API from API 21, the
 * SystemBarTintManager library on API 19 and 20, and nothing below 19. Most methods do nothing for
 * a null activity.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 状态栏工具类
 */
public class StatusBarUtils2 {

    /**
     * Passes zero extra height, so the view becomes exactly as tall as the status bar.
     */
    public static void addStatusBarHeight(Activity activity, View view) {
        setHeightWithStatusBar(activity, view, 0);
    }

    /**
     * 将view的高度设为状态栏高度加上额外高度
     *
     * @param paddingTop  在状态栏高度之外额外增加的高度
     */
    public static void setHeightWithStatusBar(Activity activity, View view, int paddingTop) {
        if (activity == null) {
            return;
        }
        // Replaces the height rather than adding to it: with a 72 px status bar and paddingTop 20,
        // the view ends 92 px tall whatever it was before. A null view or missing layout params
        // throws inside the try and is only printed.
        try {
            final int statusBarHeight = StatusBarUtils2.getStatusBarHeight(activity);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = (paddingTop + statusBarHeight);
            view.setLayoutParams(lp);
            view.requestLayout();
        } catch (Exception t) {
            t.printStackTrace();
        }
    }

    /**
     * Zero means not measured yet. Once positive it is never recomputed, even for another activity
     * or a changed screen.
     */
    private static int cachedStatusBarHeight;

    /**
     * Measures lazily on first use. With a null activity and nothing cached it returns 0, so the
     * callers in this class then apply a zero offset.
     */
    public static int getStatusBarHeight(Activity activity) {

        if(cachedStatusBarHeight <= 0 ){
            initStatusBarHeight(activity);
        }

        return cachedStatusBarHeight;
    }

    public static void initStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }

        // Checked again here because initStatusBarHeight is public and may be called directly
        // after a value is already cached.
        if(cachedStatusBarHeight <= 0 ) {
            Rect frame = new Rect();
            // 可见区域的顶部即状态栏高度(可能为0)
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            cachedStatusBarHeight = frame.top;
            // When the visible frame reports no top inset, falls back to the system dimension
            // resource found by getIdentifier.
            if (cachedStatusBarHeight <= 0) {
                Resources res = activity.getResources();
                int resourceId = res.getIdentifier(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedStatusBarHeight = res.getDimensionPixelSize(resourceId);
            }
        }
    }

    /**
     *状态栏透明效果
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }

        // Below API 19 nothing happens. The nested check separates the platform API path from the
        // tint-library path used on API 19 and 20.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // 高版本
                Window window = activity.getWindow();
                //取消透明状态栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //内容延伸到状态栏下方
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //需要设置这个才能设置状态栏颜色
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                //设置状态栏颜色for Android 5.0
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                // 低版本
                try {
                    SystemBarTintManager legacyStatusBarHelper = new SystemBarTintManager(activity);
                    // Tint is disabled here, leaving no coloured overlay. Unlike
                    // setStatusBarStyle, no translucent flag is added on this path.
                    legacyStatusBarHelper.setStatusBarTintEnabled(false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * 设置状态栏样式
     */
    public static void setStatusBarStyle(Activity activity, boolean isStatusBarDraw, int lightColorInt,
                                         int lowColorInt) {
        if (activity == null) {
            return;
        }

        Window window = activity.getWindow();
        // lightColorInt applies only from API 23, where the light-status-bar flag exists. API 21
        // and 22 get lowColorInt, as do API 19 and 20 through the tint overlay.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            //21以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // setContentView内容占据全部屏幕，穿透到状态栏底部
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 需要设置这个才能设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(lightColorInt);
                // The setSystemUiVisibility call above replaces every flag, so any earlier
                // light-status-bar flag is cleared. That flag is added back only when
                // isStatusBarDraw is true, and it must come after that call to survive.
                if (isStatusBarDraw) {
                    // 白色底通知栏黑色字体
                    setLightStatusBar(activity);
                }
            } else {
                // 低于23的版本，使用低版本颜色
                window.setStatusBarColor(lowColorInt);
            }

        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //19-21之间
            // 设置透明状态栏,将内容拉到状态栏后面
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Errors from the tint library are swallowed without printing, leaving the bar
            // translucent with no tint.
            SystemBarTintManager legacyStatusBarHelper = null;
            try {
                legacyStatusBarHelper = new SystemBarTintManager(activity);
                legacyStatusBarHelper.setStatusBarTintEnabled(true);
                legacyStatusBarHelper.setStatusBarTintColor(lowColorInt);
            } catch (Exception ex) {
            }
        }
    }

    /**
     * 将内容根布局的顶部外边距设为状态栏高度
     */
    public static void offsetContentTop(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            View top = ((ViewGroup) content).getChildAt(0);
            if (top != null) {
                // Sets rather than adds the margin, so repeated calls still leave one status-bar
                // height of offset. The cast expects FrameLayout params on the first child of the
                // content view.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) top.getLayoutParams();
                layoutParams.topMargin = statusBarHeight;
                top.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 从内容根布局的顶部外边距中减去状态栏高度
     */
    public static void restoreContentTop(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        View content = activity.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            View top = ((ViewGroup) content).getChildAt(0);
            if (top != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) top.getLayoutParams();
                if (layoutParams != null) {
                    int topMargin = layoutParams.topMargin;
                    // Subtracts only when the margin is at least one status-bar height, so it
                    // never goes negative. A 72 px margin with a 72 px bar becomes 0, while a 40
                    // px margin is left alone.
                    if (topMargin >= statusBarHeight) {
                        layoutParams.topMargin = topMargin - statusBarHeight;
                        top.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }


    public static boolean isLightStatusBar(Activity activity) {
        if(activity == null){
            return false;
        }
        boolean result = false;
        // The flag does not exist below API 23, so the answer is always false there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR){//判断是否为浅色状态栏
                result = true;
            }
        }
        return result;
    }

    public static void  setLightStatusBar(Activity activity) {
        if(activity == null){
            return;
        }

        //适配android M,设置状态栏的字体颜色，不然状态栏会和白布景融合到一起去
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ORs the flag in so that other system UI flags, such as the layout flags set by
            // setStatusBarStyle, are kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 清除状态栏改变，恢复默认状态
     *
     */
    public static void clearLightStatusBar(Activity activity) {
        if(activity == null){
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // ANDs with the inverted flag so only the light-status-bar bit is removed and the
            // layout flags stay.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()&(~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }

    /**
     * 将view的顶部padding设为状态栏高度
     */
    public static void setViewPaddingTop(Activity activity, View view) {
        if(activity == null){
            return;
        }

        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // Replaces the top padding with the status bar height and keeps the left, right and
            // bottom padding. A null view throws and is only printed.
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());

            view.requestLayout();
        } catch (Exception t) {
            t.printStackTrace();
        }
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor2(Activity activity,int statusColor){
        if (activity == null) {
            return;
        }
        // 19 and 21 are the KITKAT and LOLLIPOP API levels used by the other methods of this
        // class.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                //android 5.0
                Window window = activity.getWindow();
                // Sets only the colour. It shows only when the window already draws system bar
                // backgrounds without the translucent flag, as setStatusBarStyle and
                // setTransparentStatusBar arrange.
                window.setStatusBarColor(statusColor);
            } else {
                // 4.4 用兼容方式处理
                try {
                    SystemBarTintManager legacyStatusBarHelper = new SystemBarTintManager(activity);
                    legacyStatusBarHelper.setStatusBarTintEnabled(true);
                    legacyStatusBarHelper.setStatusBarTintColor(statusColor);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 给指定的view增加上状态栏高度的margintop(用于状态栏沉浸穿透时使用)
     */
    public static <T extends ViewGroup.MarginLayoutParams> void setTopMarginForStatusBar(Activity activity, View view) {
        if(activity == null){
            return;
        }
        try {
            int statusBarHeight = getStatusBarHeight(activity);
            // After erasure the cast checks only for MarginLayoutParams. A view with other params
            // or none throws, and the error is printed. The margin is written into the existing
            // params without setLayoutParams or requestLayout, so it takes effect at the next
            // layout pass.
            T t = (T) view.getLayoutParams();
            t.topMargin = statusBarHeight;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
