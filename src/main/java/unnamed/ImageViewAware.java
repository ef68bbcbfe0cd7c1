/*
 * Adapts an ImageView to Universal Image Loader's ViewAware so the loader can size, scale and fill
 * it. When the base class reports no width or height, the ImageView's private max-width or
 * max-height field is read by reflection and used as the target size. The scale type is taken from
 * the view while it is still referenced. Drawables that are animations are started once they are
 * set.
 */
package unnamed;

import com.nostra13.universalimageloader.core.imageaware.ViewAware;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.reflect.Field;

public class ImageViewAware extends ViewAware {
    public ImageViewAware(ImageView imageView) {
        super(imageView);
    }

    public ImageViewAware(ImageView imageView, boolean checkActualViewSize) {
        super(imageView, checkActualViewSize);
    }

    @Override
    public void setImageDrawableInto(Drawable drawable, View view) {
        ((ImageView) view).setImageDrawable(drawable);
        // Starting the animation here lets an animated drawable play without the caller starting
        // it.
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    public ImageView getWrappedView() {
        return (ImageView) super.getWrappedView();
    }

    @Override
    public int getHeight() {
        int drawableHeight;
        int height = super.getHeight();
        // For example, a view that is not yet laid out gives 0 here; with mMaxHeight at 300 the
        // result is 300, and with an unbounded max it stays 0.
        if (height <= 0) {
            ImageView imageView = (ImageView) (this.viewRef).get();
            // If the view reference has been cleared, the fallback is skipped and the non-positive
            // base height is returned.
            if (imageView != null) {
                drawableHeight = getMaxDimension(imageView, "mMaxHeight");
                return drawableHeight;
            }
        }
        return height;
    }

    // Reads a private ImageView dimension field by reflection; 0 when unset or unavailable.
    private static int getMaxDimension(Object obj, String str) {
        int result = 0;
        try {
            Field declaredField = ImageView.class.getDeclaredField(str);
            declaredField.setAccessible(true);
            // The field is read from obj, so obj must be an ImageView; any reflection or unboxing
            // failure is logged and gives 0.
            int intValue = ((Integer) declaredField.get(obj)).intValue();
            // Integer.MAX_VALUE counts as no limit and is rejected, as are zero and negative
            // values.
            if (intValue > 0 && intValue < Integer.MAX_VALUE) {
                result = intValue;
            }
        } catch (Exception e) {
            Logger6.error(e);
        }
        return result;
    }

    @Override
    public ViewScaleType getScaleType() {
        ImageView imageView = (ImageView) (this.viewRef).get();
        return imageView != null ? ViewScaleType.fromImageView(imageView) : super.getScaleType();
    }

    @Override
    public int getWidth() {
        int drawableWidth;
        int width = super.getWidth();
        // Same fallback as getHeight, using mMaxWidth.
        if (width <= 0) {
            ImageView imageView = (ImageView) (this.viewRef).get();
            if (imageView != null) {
                drawableWidth = getMaxDimension(imageView, "mMaxWidth");
                return drawableWidth;
            }
        }
        return width;
    }

    @Override
    public void setImageBitmapInto(Bitmap bitmap, View view) {
        ((ImageView) view).setImageBitmap(bitmap);
    }
}
