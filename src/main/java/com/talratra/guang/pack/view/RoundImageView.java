/*
 * An ImageView that clips its drawing to a circle or to a rounded rectangle with a radius per
 * corner. The setters only store the shape and invalidate; onDraw rebuilds the clip path from the
 * current size on every draw.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * 圆角或圆形的 ImageView：绘制前按圆角裁剪
 */
public class RoundImageView extends ImageView {

    private boolean autoCircle;
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int corner) {
        setCusCorner(corner, corner, corner, corner);
    }

    /**
     * Path.addRoundRect expects x/y radius pairs clockwise from the top-left corner, so the two
     * bottom corners are swapped into that order; each corner gets the same radius on both axes.
     */
    public void setCusCorner(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        float[] corners = {topLeft, topRight, bottomRight, bottomLeft};
        for (int i = 0; i < corners.length; i++) {
            radii[2 * i] = corners[i];
            radii[2 * i + 1] = corners[i];
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (autoCircle) {
            // The circle's diameter is the shorter side, centred in the view, so a non-square view
            // shows a circle rather than an oval.
            clipPath.addCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
