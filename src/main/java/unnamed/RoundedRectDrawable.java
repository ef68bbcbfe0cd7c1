/*
 * Draws a filled rounded rectangle whose corner radii are fixed at construction, with its fill
 * colour picked from a ColorStateList for the current drawable state. Each bounds change rebuilds
 * one cached Path, which draw fills with a single shared Paint. The tint list and tint mode
 * combine into a PorterDuffColorFilter, which draw applies only when no colour filter was set
 * through setColorFilter. A state change re-picks both the fill colour and the tint colour, and
 * border settings are stored and trigger a redraw.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class RoundedRectDrawable extends Drawable {
    private final Paint paint;
    private final RectF bounds;
    private final Rect boundsRect;
    private final Path path;
    private boolean hasStroke = false;
    private boolean strokeInside = true;
    /**
     * Rebuilt whenever the tint list, tint mode or drawable state changes; null when either tint
     * input is null.
     */
    private PorterDuffColorFilter tintFilter;
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Eight values forming x/y pairs, so each corner's radius is used for both axes. Nothing after
     * the constructor changes the array.
     */
    private float[] radii;
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;
    /**
     * Stored by setBorder together with hasStroke and strokeInside; changing any of the three
     * rebuilds the path and redraws.
     */
    private float borderWidth;
    private ColorStateList fillColor;

    public RoundedRectDrawable(ColorStateList fillColor, float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // paint must already exist here, because applyFillColor sets its colour.
        applyFillColor(fillColor);
        radii = new float[]{this.topLeftRadius, this.topLeftRadius, this.bottomRightRadius, this.bottomRightRadius, this.topRightRadius, this.topRightRadius, this.bottomLeftRadius, this.bottomLeftRadius};
        bounds = new RectF();
        boundsRect = new Rect();
        path = new Path();
        // The path starts on empty bounds and gets real geometry only when onBoundsChange or
        // setBorder calls updateBounds.
        path.addRoundRect(bounds, radii, Path.Direction.CW);
    }

    private void updateBounds(Rect bounds) {
        // setBorder passes null, which means reuse the bounds already set on the drawable.
        if(bounds == null) {
            bounds = getBounds();
        }
        this.bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsRect.set(bounds);
        // The reset is needed because addRoundRect appends; without it, earlier outlines would
        // stay in the path and be filled as well.
        path.reset();
        path.addRoundRect(this.bounds, radii, Path.Direction.CW);
    }

    private void applyFillColor(ColorStateList fillColor) {
        if(fillColor == null)
            fillColor = ColorStateList.valueOf(Color.TRANSPARENT);
        this.fillColor = fillColor;
        // Paint.setColor also sets alpha, so this replaces any alpha given earlier to setAlpha.
        paint.setColor(this.fillColor.getColorForState(getState(), this.fillColor.getDefaultColor()));
    }

    private PorterDuffColorFilter createTintFilter(ColorStateList tint, PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }
        // States that the tint list does not cover fall back to transparent.
        final int tintColor = tint.getColorForState(getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(tintColor, tintMode);
    }

    public ColorStateList getFillColor() {
        return this.fillColor;
    }

    @Override
    public void draw(Canvas canvas) {
        final Paint prevPaint = paint;
        // The tint is skipped when setColorFilter has installed a filter, so an explicit filter
        // wins. The tint is cleared again after drawing, so the shared paint carries it only
        // during this call.
        boolean useTint = tintFilter != null && prevPaint.getColorFilter() == null;
        if (useTint) {
            prevPaint.setColorFilter(tintFilter);
        }
        canvas.drawPath(path, prevPaint);
        if (useTint) {
            prevPaint.setColorFilter(null);
        }
    }

    @Override
    public boolean isStateful() {
        // Returning true makes the framework deliver state changes to onStateChange.
        return (tintList != null && tintList.isStateful())
                || (fillColor != null && fillColor.isStateful())
                || super.isStateful();
    }

    public void setBorder(float width, boolean hasStroke, boolean strokeInside) {
        // Nothing is rebuilt or invalidated when all three values are unchanged.
        if (width != this.borderWidth || this.hasStroke != hasStroke || this.strokeInside != strokeInside) {
            this.borderWidth = width;
            this.hasStroke = hasStroke;
            this.strokeInside = strokeInside;
            updateBounds(null);
            invalidateSelf();
        }
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    /**
     * Specifies the ColorStateList used to fill in the rounded rect.
     * <p>
     * If <code>fillColor</code> is null, no fill color will be drawn. Otherwise, the default
     * behavior when a ColorStateList is supplied is to fill in the rounded rect with the correct
     * drawable state as specified in the ColorStateList.
     */
    public void setFillColor(@Nullable ColorStateList fillColor) {
        applyFillColor(fillColor);
        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public boolean onStateChange(int[] state) {
        final ColorStateList fillColor = this.fillColor;
        // For example, a list with a pressed colour returns that colour for a pressed state array
        // and returns the default colour for states it does not list.
        final int newColor = fillColor.getColorForState(state, fillColor.getDefaultColor());
        // Compares against the paint's current colour, including alpha. After setAlpha(128) on an
        // opaque fill the two values differ, so the full colour is set back.
        final boolean colorChanged = newColor != paint.getColor();

        if (colorChanged) {
            paint.setColor(newColor);
        }

        // When both tint inputs are present, the filter is rebuilt for the new state and true is
        // returned even if neither colour changed, which forces a redraw.
        if (tintList != null && tintMode != null) {
            tintFilter = createTintFilter(tintList, tintMode);
            return true;
        }

        return colorChanged;
    }

    @Override
    public void setAlpha(int alpha) {
        // Lasts only until the next fill-colour change, which sets a full colour with its own
        // alpha.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // A non-null filter set here stops draw from applying the tint.
        paint.setColorFilter(cf);
    }

    @Override
    public void setTintList(ColorStateList tintList) {
        this.tintList = tintList;
        this.tintFilter = createTintFilter(tintList, tintMode);
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        this.tintFilter = createTintFilter(tintList, tintMode);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the alpha of the fill colour.
        return PixelFormat.TRANSLUCENT;
    }
}
