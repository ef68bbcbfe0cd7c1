/*
 * Static helpers that change how a TextView's Paint draws text: fake bold on or off, stroke
 * outline width, and strike-through. The four presets call applyStroke with widths 1, 2, 3 and 4.
 * clearStroke sets the width to 0 but leaves the style at FILL_AND_STROKE. Each method times its
 * body and prints only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyles {
    public static void applyBold(TextView textView) {
        long now = System.currentTimeMillis();
        // Fake bold makes the Paint thicken glyphs itself instead of switching to a bold typeface.
        textView.getPaint().setFakeBoldText(true);

        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708929331107L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeBold(TextView textView) {
        long now = System.currentTimeMillis();
        // Turns off only the fake-bold flag; any stroke set by applyStroke stays.
        textView.getPaint().setFakeBoldText(false);

        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708929331107L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStroke(TextView textView, int weight) {
        final long now = System.currentTimeMillis();
        // Negative widths are clamped, so -2 becomes 0, while positive values pass through as
        // pixel widths.
        if (weight < 0) weight = 0;

        // FILL_AND_STROKE draws the glyph fill plus an outline of the given width, which makes the
        // text look heavier.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(weight);

        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708929331107L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearStroke(TextView textView) {
        long now = System.currentTimeMillis();

        // The style is not reset to FILL; only the width drops to 0.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.0f);

        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708929331107L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrikeThrough(TextView textView) {
        long now = System.currentTimeMillis();

        // setFlags replaces every Paint flag, so earlier flags such as underline are dropped. Only
        // strike-through and anti-alias remain.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708929331107L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void applyThinStroke(TextView textView) {
        long now = System.currentTimeMillis();

        // Thin is 1 pixel; the presets that follow use 2, 3 and 4, so the clamp never applies to
        // them.
        applyStroke(textView, 1);

        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708929331107L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyMediumStroke(TextView textView) {
        long now = System.currentTimeMillis();

        applyStroke(textView, 2);

        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708929331107L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyThickStroke(TextView textView) {
        long now = System.currentTimeMillis();

        applyStroke(textView, 3);

        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708929331107L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyHeavyStroke(TextView textView) {
        long now = System.currentTimeMillis();

        applyStroke(textView, 4);

        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1708929331107L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
