// Shared by the ad-SDK stand-ins in stubs/ (CSJ/Pangle, GDT, Baidu, Kuaishou); not an SDK class itself.
// An ad service is not rebuilt: a stand-in answers a request on the main thread, as the SDKs do, with an ad of
// plain placeholder content made here (a title and description from the request, a solid image, a view that
// shows the title), and shows it the way the real flow goes (shown, clicked by the user, closed).
package adstandin;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

public final class AdPlaceholder {
    /** Countdown of a splash ad and length of a placeholder video, in ms. */
    public static final long SPLASH_MILLIS = 5000, VIDEO_MILLIS = 15000;
    public static final int WIDTH = 640, HEIGHT = 360;
    /** The placeholder ad's price, eCPM in cents. */
    public static final int PRICE_CENTS = 100;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    public static void postDelayed(Runnable r, long ms) {
        MAIN.postDelayed(r, ms);
    }

    public static String title(String network, String slot, int index) {
        return network + " ad " + slot + (index > 0 ? " #" + (index + 1) : "");
    }

    public static String description(String network, String slot) {
        return "Placeholder " + network + " ad for slot " + slot;
    }

    public static Bitmap bitmap() {
        Bitmap b = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.rgb(0x30, 0x6E, 0xC8));
        return b;
    }

    /** A URL of the solid placeholder image, written once into the app's cache. */
    public static String imageUrl(Context context) {
        if (context == null) {
            return null;
        }
        File f = new File(context.getApplicationContext().getCacheDir(), "standin_ad.png");
        if (!f.exists()) {
            try (FileOutputStream out = new FileOutputStream(f)) {
                bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                return null;
            }
        }
        return "file://" + f.getAbsolutePath();
    }

    /** A plain view showing the ad's title; a user's tap on it runs onClick. */
    public static TextView view(Context context, String title, Runnable onClick) {
        TextView v = new TextView(context);
        v.setText(title);
        v.setTextColor(Color.WHITE);
        v.setBackgroundColor(Color.rgb(0x30, 0x6E, 0xC8));
        v.setGravity(Gravity.CENTER);
        v.setMinHeight(HEIGHT / 2);
        if (onClick != null) {
            v.setOnClickListener(x -> onClick.run());
        }
        return v;
    }

    /** Runs onShown once the view is on screen (attached to a window). */
    public static void whenShown(View view, Runnable onShown) {
        if (view.isAttachedToWindow()) {
            post(onShown);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                post(onShown);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** A full-screen ad: shown at once, onClick on a tap, onClose when the user closes it. */
    public static Dialog showFullScreen(Context context, String title, Runnable onShow, Runnable onClick, Runnable onClose) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view(context, title, onClick));
        if (onClose != null) {
            dialog.setOnDismissListener(d -> onClose.run());
        }
        dialog.show();
        if (onShow != null) {
            post(onShow);
        }
        return dialog;
    }
}
