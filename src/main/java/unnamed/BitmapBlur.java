/*
 * Blurs a bitmap with the given radius through the stackblur library's native blur process.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

public class BitmapBlur {

    public static Bitmap blur2(Bitmap bgBitmap,int radius) {
        NativeBlurProcess blur = new NativeBlurProcess();
        return blur.blur(bgBitmap,radius);
    }

}
