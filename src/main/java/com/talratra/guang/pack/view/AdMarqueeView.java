/*
 * Draws an animated gradient stroke along the view's rounded border. On each frame, onDraw works
 * out the color set and a phase from the drawing time, slides a mirrored LinearGradient by that
 * phase, and posts the next frame while the view is visible. The setters only swap the style or
 * the color sets and invalidate; elapsed time drives everything else.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 跑马灯边框：沿广告边框流动的渐变光带。样式 2 竖向流动，样式 3 横向流动；
 * 设了两组颜色时每流过一轮换一组。
 */
public class AdMarqueeView extends View {

    /**
     * The length of one sweep in milliseconds; both the phase and the switch between color sets
     * count in these units.
     */
    private static final long CYCLE_MS = 1500;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF border = new RectF();
    private final Matrix shaderMatrix = new Matrix();
    private int style = 3;
    private int[][] colorSets = {{0xFFFFCC00, 0xFFFF5722}};

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        colorSets = new int[][]{colors};
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] otherColors) {
        colorSets = new int[][]{colors, otherColors};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        long time = getDrawingTime();
        // Example: at drawing time 4600 ms with two sets, 4600 / 1500 gives 3 whole cycles and 3 %
        // 2 is 1, so the second set is used; the phase is 100 / 1500.
        int[] colors = colorSets[(int) (time / CYCLE_MS % colorSets.length)];
        float phase = (time % CYCLE_MS) / (float) CYCLE_MS;
        boolean vertical = style == 2;
        Shader shader = new LinearGradient(0, 0, vertical ? 0 : width, vertical ? height : 0, colors, null, Shader.TileMode.MIRROR);
        shaderMatrix.setTranslate(vertical ? 0 : phase * width * 2, vertical ? phase * height * 2 : 0);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);
        // Half of the stroke lies outside the path, so the rectangle is inset by that half to keep
        // the whole stroke inside the view.
        float inset = paint.getStrokeWidth() / 2;
        border.set(inset, inset, width - inset, height - inset);
        canvas.drawRoundRect(border, inset * 2, inset * 2, paint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
