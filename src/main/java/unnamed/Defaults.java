/*
 * Shared constants that other code can reuse instead of allocating: boxed numbers, empty holders
 * and a placeholder bitmap. All of them are created once, when the interface is first initialised.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.Typeface;

public interface Defaults {

    Integer INT_ONE = 1;
    Integer INT_TWO = 2;
    Integer INT_THREE = 3;
    Integer INT_FOUR = 4;
    Integer INT_FIVE = 5;
    /**
     * Each PointF starts at (0, 0), and these are mutable public objects, so a change made through
     * one reference is seen by every user.
     */
    PointF FIRST_POINT = new PointF();
    PointF SECOND_POINT = new PointF();
    Float FLOAT_15 = 15f;
    Float FLOAT_16 = 16f;
    Float FLOAT_17 = 17f;
    PointF THIRD_POINT = new PointF();
    PointF FOURTH_POINT = new PointF();
    Float FLOAT_ZERO = 0f;
    PointF FIFTH_POINT = new PointF();
    Scale EMPTY_HOLDER = new Scale();
    Float FLOAT_ONE = 1f;
    /**
     * Refers to the same Float object as FLOAT_ZERO, so identity comparisons between the two hold.
     */
    Float FLOAT_ZERO_COPY = FLOAT_ZERO;
    Float FLOAT_ZERO_COPY_2 = FLOAT_ZERO_COPY;
    Float FLOAT_2 = 2f;
    Float FLOAT_3 = 3f;
    Float FLOAT_4 = 4f;
    Float FLOAT_5 = 5f;
    Float FLOAT_6 = 6f;
    Float FLOAT_7 = 7f;
    Float FLOAT_8 = 8f;
    Float FLOAT_9 = 9f;
    Float FLOAT_10 = 10f;
    Float FLOAT_11 = 11f;
    Float FLOAT_12 = 12f;
    Float FLOAT_12_1 = 12.1f;
    Float FLOAT_13 = 13f;
    Float FLOAT_14 = 14f;
    Float FLOAT_15_COPY = FLOAT_15;
    Float FLOAT_16_COPY = FLOAT_16;
    Float FLOAT_17_COPY = FLOAT_17;
    Float FLOAT_18 = 18f;
    ColorFilter EMPTY_FILTER = new ColorFilter();
    Integer[] EMPTY_INTEGERS = new Integer[0];
    Typeface DEFAULT_TYPEFACE = Typeface.DEFAULT;
    /**
     * A 1x1 alpha-only bitmap, allocated during interface initialisation, so reading any field
     * here creates it.
     */
    Bitmap PLACEHOLDER_BITMAP = Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8);


}
