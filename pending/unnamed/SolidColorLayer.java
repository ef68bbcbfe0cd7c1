/*
 * Draws a Lottie solid-color layer as a filled four-corner path. The layer's width-by-height
 * rectangle is mapped through the parent matrix and filled with a paint whose alpha combines the
 * color's own alpha, the parent alpha and the transform opacity. A callback registered for
 * Defaults.EMPTY_FILTER supplies the color filter that each draw puts on the paint. getBounds
 * reports the same rectangle mapped through the bounds matrix.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.Layer;

public class SolidColorLayer extends BaseLayer {
    private final RectF bounds = new RectF();
    private final Paint paint = new XfermodePaint();

    /**
     * Four x,y pairs for the corners (0,0), (w,0), (w,h), (0,h). They are refilled on every draw
     * and then mapped in place.
     */
    private final float[] points = new float[8];

    private final Path path = new Path();

    private final Layer layer;

    @Nullable
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidColorLayer(LottieDrawable lottieDrawable, Layer layerModel) {
        super(lottieDrawable, layerModel);
        this.layer = layerModel;

        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layerModel.getSolidColor());
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        int alpha = Color.alpha(layer.getSolidColor());
        if (alpha == 0) {
            // Drawing with 0 opacity is a no-op.
            return;
        }
        float parentOpacity = alpha / 255f;
        // Multiplies three fractions and scales the product back to 0–255. With parentAlpha 255,
        // color alpha 128 and transform opacity 50, the result is 1 × (0.502 × 0.5) × 255 = 64. A
        // missing opacity animation counts as 100.
        int opacity = (int) (parentAlpha / 255f * (parentOpacity *
                (transform.getOpacity() == null ? 100 : transform.getOpacity().getValue()) / 100f) * 255);
        paint.setAlpha(opacity);
        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }
        // The int cast truncates, so a very small product gives 0 even when the color alpha is not
        // 0, and nothing is drawn then.
        if (opacity > 0) {
            points[0] = 0f;
            points[1] = 0f;
            points[2] = layer.getSolidWidth();
            points[3] = 0f;
            points[4] = layer.getSolidWidth();
            points[5] = layer.getSolidHeight();
            points[6] = 0f;
            points[7] = layer.getSolidHeight();


            // The points are transformed in place into canvas space, so the path is drawn without
            // changing the canvas matrix.
            parentMatrix.mapPoints(points);

            path.reset();
            path.moveTo(points[0], points[1]);
            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);

            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable ObservableValue<T> callback) {
        super.addValueCallback(property, callback);
        if (property == Defaults.EMPTY_FILTER) {
            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation<>(callback);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // super.getBounds runs first, but outBounds is then overwritten with the solid rectangle
        // mapped through the inherited boundsMatrix.
        super.getBounds(outBounds, parentMatrix, applyParents);
        bounds.set(0, 0, layer.getSolidWidth(), layer.getSolidHeight());
        boundsMatrix.mapRect(bounds);
        outBounds.set(bounds);
    }
}
