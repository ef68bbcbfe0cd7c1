/*
 * Interpolates between two PointF values by blending x and y separately with PathUtils2.lerpFloat
 * at the given fraction.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class PointFEvaluator extends InterpolatingEvaluator<PointF> {
    /**
     * A single reused output point: each interpolate call overwrites and returns it, so callers
     * must copy any result they keep.
     */
    private final PointF tempPoint;

    public PointFEvaluator(PointF startPoint, PointF endPoint) {
        super(startPoint, endPoint);
        this.tempPoint = new PointF();
    }

    @Override // unnamed.InterpolatingEvaluator
    public PointF interpolate(PointF startPoint, PointF endPoint, float fraction) {
        this.tempPoint.set(PathUtils2.lerpFloat(startPoint.x, endPoint.x, fraction), PathUtils2.lerpFloat(startPoint.y, endPoint.y, fraction));
        return this.tempPoint;
    }

    public PointFEvaluator(PointF startPoint, PointF endPoint, Interpolator interpolator) {
        super(startPoint, endPoint, interpolator);
        this.tempPoint = new PointF();
    }
}
