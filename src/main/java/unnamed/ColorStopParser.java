/*
 * Parses a flat list of numbers into a Lottie GradientColor. The first stopCount groups of four
 * values are position, red, green and blue in the 0 to 1 range. Any values after them are position
 * and alpha pairs. parse builds opaque colors first, then applyColors rewrites each color's alpha
 * by interpolating those pairs at the color's position.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.IntRange;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ColorStopParser implements ValueParser<GradientColor> {
    /**
     * Number of color stops. A value of -1 tells parse to infer it as the list size divided by
     * four, and the inferred value is stored here for later parses.
     */
    private int stopCount;

    public ColorStopParser(int stopCount) {
        this.stopCount = stopCount;
    }

    /**
     * Returns without change when the list holds no values past the color groups, leaving every
     * color at alpha 255. Because start is a multiple of four, even absolute indices are positions
     * and odd ones are alphas.
     */
    private void applyColors(GradientColor gradientColor, List<Float> list) {
        int stops = this.stopCount;
        int start = stops * 4;
        if (list.size() <= start) {
            return;
        }
        int size = (list.size() - start) / 2;
        double[] gradientPositions = new double[size];
        double[] gradientAlphas = new double[size];
        int opacityIndex = 0;
        for (int index = start; index < list.size(); index++) {
            if (index % 2 == 0) {
                gradientPositions[opacityIndex] = list.get(index).floatValue();
            } else {
                gradientAlphas[opacityIndex] = list.get(index).floatValue();
                opacityIndex++;
            }
        }
        // Writes each recomputed color back into the array returned by getColors, keeping its red,
        // green and blue.
        for (int colorNum = 0; colorNum < gradientColor.getSize(); colorNum++) {
            int color = gradientColor.getColors()[colorNum];
            float position = gradientColor.getPositions()[colorNum];
            gradientColor.getColors()[colorNum] = Color.argb(interpolateAlpha(position, gradientPositions, gradientAlphas), Color.red(color), Color.green(color), Color.blue(color));
        }
    }

    /**
     * Finds the first stop at or past the given position and blends its alpha with the stop before
     * it, using a fraction clamped to 0..1. For stops at 0.2 and 0.6 and a position of 0.3, the
     * fraction is 0.25. A position beyond every stop takes the last alpha.
     */
    @IntRange(from = 0, to = 255)
    private int interpolateAlpha(double position, double[] positions, double[] alphas) {
        double result;
        int index = 1;
        while (true) {
            if (index >= positions.length) {
                result = alphas[alphas.length - 1];
                break;
            } else {
                int prevIndex = index - 1;
                double positionPrev = positions[prevIndex];
                double positionNext = positions[index];
                if (positions[index] >= position) {
                    result = PathUtils2.lerpDouble(alphas[prevIndex], alphas[index], PathUtils2.clampDouble((position - positionPrev) / (positionNext - positionPrev), 0.0d, 1.0d));
                    break;
                }
                index++;
            }
        }
        // Scales the 0..1 alpha to 0..255 with truncation, so 0.75 becomes 191.
        return (int) (result * 255.0d);
    }

    @Override
    public GradientColor parse(JsonReader reader, float scale) throws IOException {
        int inArray;
        List<Float> list = new ArrayList<>();
        // A value that is not an array is read as a run of numbers in the current context, with no
        // brackets consumed.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            inArray = 1;
        } else {
            inArray = 0;
        }
        if (inArray != 0) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            list.add(Float.valueOf((float) reader.nextDouble()));
        }
        if (inArray != 0) {
            reader.endArray();
        }
        if (this.stopCount == -1) {
            this.stopCount = list.size() / 4;
        }
        int colorCount = this.stopCount;
        float[] positions = new float[colorCount];
        int[] colors = new int[colorCount];
        // Red and green carry across iterations until the blue component of the same group
        // completes the color.
        int red = 0;
        int green = 0;
        for (int index = 0; index < this.stopCount * 4; index++) {
            int colorIndex = index / 4;
            double value = list.get(index).floatValue();
            int component = index % 4;
            if (component == 0) {
                if (colorIndex > 0) {
                    float previous = positions[colorIndex - 1];
                    float current = (float) value;
                    // keep positions strictly increasing
                    if (previous >= current) {
                        // A position of 0.5 after 0.5 is stored as 0.51.
                        positions[colorIndex] = current + 0.01f;
                        continue;
                    }
                }
                positions[colorIndex] = (float) value;
            } else if (component == 1) {
                red = (int) (value * 255.0d);
            } else if (component == 2) {
                green = (int) (value * 255.0d);
            } else if (component == 3) {
                colors[colorIndex] = Color.argb(255, red, green, (int) (value * 255.0d));
            }
        }
        GradientColor gradientColors = new GradientColor(positions, colors);
        applyColors(gradientColors, list);
        return gradientColors;
    }
}
