/*
 * Draws a ring arc whose sweep follows a progress fraction pushed in through updateProgress. A
 * caller may also register a ValueAnimator, which the view cancels when it is detached from the
 * window.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 环形进度：按 0~1 的进度画圆弧，用于倒计时关闭按钮
 */
public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float progress;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProgressWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * Expected to run from 0 to 1: onDraw sweeps 360 * progress degrees clockwise from the top, so
     * 0.25 draws a quarter ring; the value is not clamped.
     */
    public void updateProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the registered animator so it no longer drives updates on a view that has left the
        // window.
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bounds are inset by half the stroke width so the round-capped stroke is not cut off
        // at the view's edges.
        float inset = paint.getStrokeWidth() / 2;
        arcBounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(arcBounds, -90, 360 * progress, false, paint);
    }
}
