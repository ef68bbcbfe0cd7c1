package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class VignetteDisplayer extends ShaderBitmapDisplayer {

	public VignetteDisplayer(int width, int height) {
		super(width, height);
	}

	@Override
	public void display(Bitmap bm, ImageTarget imageAware, LoadedFrom loadedFrom) {
		if (!(imageAware instanceof ImageViewTarget)) {
			throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
		}

		imageAware.setImageDrawable(new VignetteDrawable(bm, width, height));
	}

	public static class VignetteDrawable extends ShaderBitmapDrawable {

		public VignetteDrawable(Bitmap bitmap, int width, int height) {
			super(bitmap, width, height);
		}

		@Override
		public void onBoundsChange(Rect bounds) {
			super.onBoundsChange(bounds);

			RadialGradient vignette = new RadialGradient(this.bounds.centerX(), this.bounds.centerY() * 1F / 0.7F, this.bounds.centerX() * 1.3F, new int[] { 0, 0, 0x7F000000 }, new float[] { 0F, 0.7F, 1F }, Shader.TileMode.CLAMP);
			Matrix oval = new Matrix();
			oval.setScale(1F, 0.7F);
			vignette.setLocalMatrix(oval);

			paint.setShader(new ComposeShader(shader, vignette, PorterDuff.Mode.SRC_OVER));
		}
	}
}
