/*
 * Universal Image Loader displayer that shows rounded bitmaps darkened toward their edges. display
 * accepts only an ImageViewAware and builds a VignetteDrawable from the inherited cornerRadius and
 * margin. On each bounds change the drawable lays an elliptical gradient over its bitmap shader.
 */
package unnamed;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class VignetteDisplayer extends RoundedBitmapDisplayer {

	public VignetteDisplayer(int width, int height) {
		super(width, height);
	}

	@Override
	public void display(Bitmap bm, ImageAware imageAware, LoadedFrom loadedFrom) {
		if (!(imageAware instanceof ImageViewAware)) {
			throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
		}

		imageAware.setImageDrawable(new VignetteDrawable(bm, cornerRadius, margin));
	}

	public static class VignetteDrawable extends RoundedBitmapDisplayer.RoundedDrawable {

		public VignetteDrawable(Bitmap bitmap, int width, int height) {
			super(bitmap, width, height);
		}

		@Override
		public void onBoundsChange(Rect bounds) {
			super.onBoundsChange(bounds);

			// For a 200x100 rect at the origin: center (100, 71.4), radius 130; the 0.7 y-scale
			// moves the center to (100, 50) and flattens the circle to 130 by 91. The gradient
			// stays transparent to 70% of the radius, then fades to half-opaque black, which CLAMP
			// keeps beyond it.
			RadialGradient vignette = new RadialGradient(this.mRect.centerX(), this.mRect.centerY() * 1F / 0.7F, this.mRect.centerX() * 1.3F, new int[] { 0, 0, 0x7F000000 }, new float[] { 0F, 0.7F, 1F }, Shader.TileMode.CLAMP);
			Matrix oval = new Matrix();
			oval.setScale(1F, 0.7F);
			vignette.setLocalMatrix(oval);

			// SRC_OVER draws the vignette on top of the bitmap, which shows through the
			// transparent center.
			paint.setShader(new ComposeShader(bitmapShader, vignette, PorterDuff.Mode.SRC_OVER));
		}
	}
}
