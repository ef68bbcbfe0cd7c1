/*
 * Builds a GradientDrawable rounded rectangle with the same radius on every corner, either filled
 * with a colour or drawn as an outline.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

/**
 * 图片资源
 */
public class DrawableFactory {

    /**
     * When isFill is true the shape is filled with color and strokeSize is ignored. Otherwise the
     * fill is 0 (transparent) and color draws a border strokeSize pixels wide.
     */
    public static GradientDrawable createRoundedBox(int radius, int color, boolean isFill, int strokeSize) {
        long executionMillis = System.currentTimeMillis();
        // There are eight entries because setCornerRadii takes an x and a y radius for each of the
        // four corners.
        float[] radiusArray = new float[8];
        radiusArray[0] = radius;
        radiusArray[1] = radius;
        radiusArray[2] = radius;
        radiusArray[3] = radius;
        radiusArray[4] = radius;
        radiusArray[5] = radius;
        radiusArray[6] = radius;
        radiusArray[7] = radius;

        // 构造一个代码版shape
        GradientDrawable drawable = new GradientDrawable();

        // 设置圆角
        drawable.setCornerRadii(radiusArray);
        // 设置填充颜色
        drawable.setColor(isFill ? color : 0);
        // 设置边线。参数1：边线的宽度 参数2：边线的颜色
        drawable.setStroke(isFill ? 0 : strokeSize, color);

        long defaultMillisecond = System.currentTimeMillis() - executionMillis;
        if (defaultMillisecond > 1708929331592L) {
            System.out.println(defaultMillisecond + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 返回创建的形状
        return drawable;
    }

}
