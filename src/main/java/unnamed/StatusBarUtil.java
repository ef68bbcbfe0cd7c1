/*
 * Static helpers that make an activity's status bar transparent or tinted, switch it to the
 * light-bar icon style, size a view to the status bar height and set full-screen window flags,
 * each choosing its behaviour by SDK level. The height lookups share one cached static value that
 * is filled on the first success. Reflection is tried first, then a resource identifier lookup,
 * and finally a fixed 36 dp fallback. Null resources skip the cache and return the fallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class StatusBarUtil {
    /**
     * Cached pixel height shared by all callers. Zero or below means not yet resolved; once it is
     * positive it is returned without consulting the given resources again.
     */
    private static int statusBarHeight = 0;
    /**
     * Used when no real height can be found; DimensionUtils.dpToPx converts it to pixels.
     */
    private static final int FALLBACK_HEIGHT_DP = 36;

    public static void setTransparentStatusBar(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null activity or window leaves everything unchanged.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // From API 21, the flag value that API 19-20 adds is cleared, the layout extends
                // behind the bar, and the bar is painted with color 0. On 19-20 only that flag is
                // added. Below 19 nothing happens.
                if (Build.VERSION.SDK_INT >= 21) {
                    window.clearFlags(67108864);
                    window.getDecorView().setSystemUiVisibility(1280);
                    window.addFlags(Integer.MIN_VALUE);
                    window.setStatusBarColor(0);
                } else if (Build.VERSION.SDK_INT >= 19) {
                    window.addFlags(67108864);
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929331176L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarColorCompat(@NonNull Activity activity, boolean lightStatusBar, int color, int fallbackColor) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity must be non-null, since getWindow is called without a check.
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            // The color argument is applied only from API 23, where light icons may also be
            // requested. On 21-22 fallbackColor is used and lightStatusBar is ignored. On 19-20
            // fallbackColor goes to a SystemBarTintManager instead.
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(color);
                if (lightStatusBar) {
                    setLightStatusBarIcons(activity);
                }
            } else {
                window.setStatusBarColor(fallbackColor);
            }
        } else if (Build.VERSION.SDK_INT >= 19) {
            window.addFlags(67108864);
            // Failures while building the tint manager are swallowed, leaving only the window flag
            // set.
            try {
                SystemBarTintManager systemBarTintManager = new SystemBarTintManager(activity);
                systemBarTintManager.setStatusBarTintEnabled(true);
                systemBarTintManager.setStatusBarTintColor(fallbackColor);
            } catch (Exception unused) {
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929331176L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setStatusBarTint(Activity activity, boolean isDark) {
        long currentTimeMillis = System.currentTimeMillis();
        if (activity == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708929331176L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Example: isDark=false gives lightStatusBar=true, color 0 and fallback 855638016, so API
        // 23+ shows a color-0 bar with light-bar icons and 19-22 get the non-zero fallback color.
        // isDark=true passes 0 for both colors and requests no light icons.
        setStatusBarColorCompat(activity, !isDark, 0, !isDark ? 855638016 : 0);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708929331176L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static int getFallbackStatusBarHeight() {
        long currentTimeMillis = System.currentTimeMillis();
        int fallbackHeight = DimensionUtils.dpToPx(FALLBACK_HEIGHT_DP);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929331176L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallbackHeight;
    }

    private static int getStatusBarHeightFromResources(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An identifier of 0 means the lookup found nothing; -1 is returned, which the caller
        // treats as unresolved.
        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : -1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929331176L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dimensionPixelSize;
    }

    public static void setLightStatusBarIcons(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // ORs 8192 into the current visibility, so bits already set are kept; no method here
        // clears it again. Below API 23 nothing changes.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929331176L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStatusBarPadding(Context context, View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Sets the view's height, not its padding, to the status bar height. A view without layout
        // params is left alone, and below API 19 nothing happens.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int statusBarHeight = getStatusBarHeight(context.getResources());
            if (layoutParams != null) {
                layoutParams.height = statusBarHeight;
                view.setLayoutParams(layoutParams);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929331176L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null resources return the fallback height without reading or writing the cache.
        if (resources == null) {
            int fallbackStatusBarHeight = getFallbackStatusBarHeight();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1708929331176L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallbackStatusBarHeight;
        }
        if (statusBarHeight <= 0) {
            try {
                // Look the dimension id up reflectively and resolve it against the given resources
                Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object instance = cls.newInstance();
                // The field value is read from a fresh instance, turned into text and parsed as an
                // int resource id. Any exception, including a non-numeric value, is printed and
                // leaves the cache unresolved for the next step.
                statusBarHeight = resources.getDimensionPixelSize(Integer.parseInt(cls.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).get(instance).toString()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each later step runs only while the cache is still zero or negative, so the first
        // positive result wins and is kept for later calls.
        if (statusBarHeight <= 0) {
            statusBarHeight = getStatusBarHeightFromResources(resources);
        }
        if (statusBarHeight <= 0) {
            // The dp fallback is cached too, so later calls keep it even if their resources could
            // resolve a real height.
            statusBarHeight = getFallbackStatusBarHeight();
        }
        int i = statusBarHeight;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1708929331176L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static int getStatusBarHeightOrZero(Resources resources) {
        long currentTimeMillis = System.currentTimeMillis();
        // Below API 19 this returns 0 without touching the cache.
        int statusBarHeight2 = Build.VERSION.SDK_INT >= 19 ? getStatusBarHeight(resources) : 0;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929331176L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return statusBarHeight2;
    }

    public static void setFullScreen(Window window) {
        long currentTimeMillis = System.currentTimeMillis();
        // Below API 19 flag 1024 is set; otherwise 67108864, the same flag the status bar methods
        // use. Passing the value as its own mask turns that bit on without clearing others.
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(1024, 1024);
        } else {
            window.setFlags(67108864, 67108864);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1708929331176L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
