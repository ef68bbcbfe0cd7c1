/*
 * Draws a bitmap scaled to a fixed height in place of a run of text, taking the width from the
 * bitmap's aspect ratio. The builder creates the span, sets bitmap, height and width through the
 * static setters, and lets margin and vertical offset be added before build returns that same
 * instance. getSize reports width plus margin as the horizontal advance. draw scales the whole
 * bitmap into a width-by-height box that starts at x.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Replacement span that draws a bitmap in place of its text.
 */
public class BitmapSpan extends ReplacementSpan
{
    private Bitmap bitmap;
    /**
     * Both rectangles are reset on each draw and reused, so drawing allocates no new objects.
     */
    private RectF  destRect  = new RectF();
    private Rect   srcRect   = new Rect();
    private int    height;
    private int    width;
    /**
     * Added only to the advance in getSize; because draw starts at x, it becomes empty space after
     * the image.
     */
    private int    margin;
    /**
     * Moves the image down from the line's top edge; it is never applied upward.
     */
    private int    verticalOffset;

    private BitmapSpan()
    {
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start,
                     int end, float x, int top, int y, int bottom, Paint paint)
    {
        // The destination box is exactly width by height, so the bitmap is stretched to it
        // whatever its own size.
        destRect.set(x, top + verticalOffset, x + width, top + verticalOffset + height);
        srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());

        // These flags stay set on the caller's Paint after the draw returns.
        paint.setFilterBitmap(true);
        paint.setDither(true);

        canvas.drawBitmap(bitmap, srcRect, destRect, paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start,
                       int end, Paint.FontMetricsInt fm)
    {
        // fm is left unchanged, so the span never enlarges the line height, even if height exceeds
        // the text size.
        return width + margin;
    }

    public static class BitmapSpanBuilder
    {
        private BitmapSpan span;

        private BitmapSpanBuilder(BitmapSpan span)
        {
            this.span = span;
        }

        public BitmapSpanBuilder(Bitmap bitmap, @IntRange(from = 0) int height)
        {
            this(new BitmapSpan());
            BitmapSpan.setBitmap(span, bitmap);
            BitmapSpan.setHeight(span, height);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            // Integer math keeps the aspect ratio: a 200x100 bitmap at height 40 gives 40 * 200 /
            // 100 = 80. A zero bitmap height throws ArithmeticException.
            BitmapSpan.setWidth(span, height * w / h);
        }

        public BitmapSpanBuilder(Context context, int bitmapRes, @IntRange(from = 0) int height)
        {
            this(new BitmapSpan());
            // decodeResource returns null if the resource cannot be decoded, and the getWidth call
            // below then throws.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), bitmapRes);
            BitmapSpan.setBitmap(span, bitmap);
            BitmapSpan.setHeight(span, height);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            BitmapSpan.setWidth(span, height * w / h);
        }

        public BitmapSpanBuilder setMargin(@IntRange(from = 0) int margin)
        {
            BitmapSpan.setMargin(span, margin);
            return this;
        }

        public BitmapSpanBuilder setVerticalOffset(@IntRange(from = 0) int verticalOffset)
        {
            BitmapSpan.setVerticalOffset(span, verticalOffset);
            return this;
        }

        /**
         * Returns the builder's own span, so later setter calls on this builder still change the
         * span already returned.
         */
        public BitmapSpan build()
        {
            return span;
        }
    }

    /**
     * Each static setter writes one field and returns the value it was given.
     */
    public static int setHeight(BitmapSpan bitmapSpan, int height)
    {
        bitmapSpan.height = height;
        return height;
    }

    public static int setWidth(BitmapSpan bitmapSpan, int width)
    {
        bitmapSpan.width = width;
        return width;
    }

    public static Bitmap setBitmap(BitmapSpan bitmapSpan, Bitmap bitmap)
    {
        bitmapSpan.bitmap = bitmap;
        return bitmap;
    }

    public static int setMargin(BitmapSpan bitmapSpan, int margin)
    {
        bitmapSpan.margin = margin;
        return margin;
    }

    public static int setVerticalOffset(BitmapSpan bitmapSpan, int verticalOffset)
    {
        bitmapSpan.verticalOffset = verticalOffset;
        return verticalOffset;
    }
}
