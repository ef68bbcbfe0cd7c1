/*
 * Draws a run of text on a rounded rectangle that is filled, stroked or gradient-filled, then
 * draws the text centred vertically in it with its own size and color. Builder methods call static
 * setters that write straight into one span instance, and getSpan hands out that same instance.
 * getSize reports the width the layout reserves, while draw recomputes the background width from
 * its own measurement, so both must see the same textSize and padding.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * <pre>
 *     desc  : 文本圆角背景(描边、填充、渐变)
 * </pre>
 */

public class RoundBackgroundSpan extends ReplacementSpan {

    /**
     * 改变宽度
     */
    private int extraWidth;

    /**
     * 圆角半径
     */
    private int radius;
    /**
     * 模式: 填充
     */
    private final int MODE_FILL = 0x1;
    /**
     * 模式: 描边
     */
    private final int MODE_STROKE = 0x2;
    /**
     * 模式: 渐变
     */
    private final int MODE_GRADIENT = 0x3;

    /**
     * 文本颜色
     */
    private int textColor;

    /**
     * 文本大小
     */
    private int textSize;

    /**
     * 水平填充
     */
    private int horizontalPadding;

    /**
     * 顶部偏移
     */
    private int topOffset;

    /**
     * 高度
     */
    private int height;

    /**
     * 当前可用的绘制模式
     */
    private int mode;

    /**
     * 填充颜色
     */
    private int fillColor;

    /**
     * 描边宽度
     */
    private float strokeWidth;

    /**
     * 渐变开始颜色
     */
    private int gradientStartColor;
    /**
     * 渐变结束颜色
     */
    private int gradientEndColor;

    /**
     * 初始化
     */
    private RoundBackgroundSpan() {

        /*
          文本颜色
         */
        this.textColor = Color.WHITE;
        // These defaults mean a span built without fill, stroke or gradient shows white text on a
        // white solid background.
        this.mode = this.MODE_FILL;
        this.fillColor = Color.WHITE;
        this.gradientStartColor = Color.WHITE;
        this.gradientEndColor = Color.WHITE;
    }


    /**
     * 设置模式: 填充
     */
    private void setFill(@ColorInt int fillColor) {
        this.fillColor = fillColor;
        this.mode = this.MODE_FILL;
    }

    /**
     * 设置模式: 描边
     */
    private void setStroke(@ColorInt int strokeColor, @FloatRange(from = 0.0) float strokeWidth) {
        // Stroke mode reuses fillColor as the stroke color, so a later gradient call leaves this
        // color in fillColor and a later fill call overwrites it.
        this.fillColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.mode = this.MODE_STROKE;
    }

    /**
     * 设置模式: 渐变
     */
    private void setGradient(@ColorInt int gradientStartColor, @ColorInt int gradientEndColor) {
        // Only the mode changes to gradient; fillColor and strokeWidth keep their earlier values.
        this.gradientStartColor = gradientStartColor;
        this.gradientEndColor = gradientEndColor;
        this.mode = this.MODE_GRADIENT;
    }

    /**
     * 绘制文本背景
     *
     * @param canvas  绘制画布
     * @param text    绘制文本
     * @param start   绘制文本的起始位置
     * @param end     绘制文本的结束位置
     * @param x       绘制文本的起始X坐标
     * @param top     绘制文本的顶部Y坐标
     * @param y       绘制文本的基线Y坐标
     * @param bottom  绘制文本的底部Y坐标
     * @param paint   画笔
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        //保存文本颜色
        int savedColor = paint.getColor();

        //设置文本背景样式
        if (mode == MODE_GRADIENT) {
            //渐变填充
            paint.setShader(new LinearGradient(x, top, x + getSize(paint, text, start, end, null) - extraWidth, bottom, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP));
            // The gradient set above runs across getSize minus extraWidth, which is the text width
            // plus both paddings. With 40 px text, padding 8 and extraWidth 10, getSize gives 66
            // and the gradient covers 56 px from x.
            paint.setStyle(Paint.Style.FILL);
        } else if (mode == MODE_STROKE) {
            //空心描边
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        } else {
            //实心填充
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
        }

        //文本大小
        paint.setTextSize(textSize);

        //加大背景绘制范围: 文本测量宽度 + 2 * 背景填充宽度
        this.rect.set(x, this.topOffset + top, (int) paint.measureText(text, start, end) + x + 2 * horizontalPadding, this.topOffset + top + this.height);
        // The rectangle starts at x and is the measured text width plus two paddings wide. It runs
        // from top plus topOffset down by height. extraWidth is left out, so it shows as empty
        // space after the background. Both corner radii use radius.
        canvas.drawRoundRect(this.rect, radius, radius, paint);

        //------------------------------------------------------------------------------------------
        //绘制文本内容
        //------------------------------------------------------------------------------------------

        //使用实心填充, 否则会出现文本描边效果
        paint.setShader(null);
        paint.setColor(textColor);
        // FILL_AND_STROKE with a 0.1 stroke width keeps the glyphs solid even after the background
        // was stroked with a wider width.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(0.1f);

        // Centres the text in the rectangle: ascent is negative, so subtracting half of descent
        // plus ascent moves the baseline down. With topOffset 0, top 0, height 40, ascent -30 and
        // descent 8, the baseline is 20 + 11 = 31. height / 2 is integer division, so a height of
        // 41 also gives 20.
        float baseLineY = (this.topOffset + top + this.height / 2) - ((paint.descent() + paint.ascent()) / 2);
        // Text starts one padding in from x, matching the padding on each side of the background.
        canvas.drawText(text, start, end, x + horizontalPadding, baseLineY, paint);

        //还原初始颜色
        paint.setColor(savedColor);

    }

    /**
     * 测量文本背景宽度
     *
     * @param paint   画笔
     * @param text    文本
     * @param start   文本起始位置
     * @param end     文本结束位置
     * @param fm      测量原始数据
     * @return 文本背景宽度
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        //保存原始字体大小
        float savedTextSize = paint.getTextSize();

        //设置计算宽度专用字体大小
        paint.setTextSize(this.textSize);
        // Measures at the span's own textSize, truncates to int, then adds both paddings and
        // extraWidth. For example, 40.7 px of text with padding 8 and extraWidth 10 gives 40 + 16
        // + 10 = 66. fm is left untouched, so the span does not change line height.
        int size = (int) paint.measureText(text, start, end) + 2 * this.horizontalPadding + this.extraWidth;

        // Restoring the caller's text size keeps this measurement from altering the paint used for
        // the surrounding text.
        paint.setTextSize(savedTextSize);
        return size;
    }

    /**
     * Each call mutates the span at once, so a span taken from getSpan still changes if the
     * builder is used again. Fill, stroke and gradient each switch the mode, and the last call
     * wins.
     */
    public static class Builder {

        private RoundBackgroundSpan span;

        /**
         * Height is required because both the background and the text centring depend on it; a
         * height of 0 gives a flat background.
         */
        public Builder(@IntRange(from = 0) int height) {
            this(new RoundBackgroundSpan());
            setHeight(span, height);
        }

        private Builder(RoundBackgroundSpan span) {
            this.span = span;
        }

        public Builder textColor(@ColorInt int textColor) {
            setTextColor(span, textColor);
            return this;
        }

        public Builder extraWidth(@IntRange(from = 0) int extraWidth) {
            setExtraWidth(span, extraWidth);
            return this;
        }

        public Builder horizontalPadding(@IntRange(from = 0) int horizontalPadding) {
            setHorizontalPadding(span, horizontalPadding);
            return this;
        }

        /**
         * 设置填充模式: 填充
         *
         * @param color 填充颜色
         * @return this
         */
        public Builder fill(@ColorInt int color) {
            applyFill(span, color);
            return this;
        }

        public Builder topOffset(@IntRange(from = 0) int topOffset) {
            setTopOffset(span, topOffset);
            return this;
        }


        public RoundBackgroundSpan getSpan() {
            return span;
        }

        /**
         * 设置填充模式: 描边
         *
         * @param color 描边颜色
         * @return this
         */
        public Builder stroke(@ColorInt int color, @FloatRange(from = 0.0) float width) {
            applyStroke(span, color, width);
            return this;
        }

        /**
         * 设置填充模式: 渐变
         *
         * @param startColor 渐变开始颜色
         * @param endColor   渐变结束颜色
         * @return this
         */
        public Builder gradient(@ColorInt int startColor, @ColorInt int endColor) {
            applyGradient(span, startColor, endColor);
            return this;
        }

        /**
         * 设置绘制圆角半径
         *
         * @param radius 圆角半径
         * @return this
         */
        public Builder radius(@IntRange(from = 0) int radius) {
            setRadius(span, radius);
            return this;
        }

        /**
         * 设置文本大小
         *
         * @param size 文本大小
         * @return this
         */
        public Builder textSize(@IntRange(from = 0) int size) {
            setTextSize(span, size);
            return this;
        }
    }

    /**
     * These static helpers write straight into the given span, and the int setters return the
     * value written. They let Builder reach private state, and any caller can use them to change a
     * span already attached to text.
     */
    public static void applyFill(RoundBackgroundSpan span, @ColorInt int color) {
        span.setFill(color);
    }

    public static void applyGradient(RoundBackgroundSpan span, @ColorInt int color0, @ColorInt int color1) {
        span.setGradient(color0, color1);
    }

    public static void applyStroke(RoundBackgroundSpan span, @ColorInt int color, @FloatRange(from = 0.0) float width) {
        span.setStroke(color, width);
    }

    public static int setRadius(RoundBackgroundSpan span, int radius) {
        span.radius = radius;
        return radius;
    }

    public static int setExtraWidth(RoundBackgroundSpan span, int extraWidth) {
        span.extraWidth = extraWidth;
        return extraWidth;
    }

    public static int setTextColor(RoundBackgroundSpan span, int textColor) {
        span.textColor = textColor;
        return textColor;
    }

    public static int setHeight(RoundBackgroundSpan span, int height) {
        span.height = height;
        return height;
    }

    public static int setTextSize(RoundBackgroundSpan span, int textSize) {
        span.textSize = textSize;
        return textSize;
    }

    public static int setHorizontalPadding(RoundBackgroundSpan span, int horizontalPadding) {
        span.horizontalPadding = horizontalPadding;
        return horizontalPadding;
    }

    public static int setTopOffset(RoundBackgroundSpan span, int topOffset) {
        span.topOffset = topOffset;
        return topOffset;
    }

    /**
     * Reused by every draw call on this span instead of allocating a rectangle per draw.
     */
    private RectF rect = new RectF();

}
