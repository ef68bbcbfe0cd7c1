/*
 * Parses part of a Lottie animation with its JsonReader. parseComposition walks the enclosing
 * object, and for its one matched name reads an array of objects through parseShapeItem. Each item
 * yields a ValueHolder4 wrapping a float animatable value only when its type field, read earlier,
 * equals 0. Later non-null results replace earlier ones, and unmatched names are skipped together
 * with their values.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.parser.AnimatableValueParser;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads an array of items and keeps the value of the last item whose type is 0.
 */
public class ShapeDataParser2 {
    /**
     * selectName returns the index of the matching option or -1, so NAME_OPTIONS yields 0 and
     * ITEM_OPTIONS yields 0 or 1.
     */
    private static final JsonReader.Options NAME_OPTIONS = JsonReader.Options.of("");
    private static final JsonReader.Options ITEM_OPTIONS = JsonReader.Options.of("", "");

    @Nullable
    public static ValueHolder4 parseComposition(
            JsonReader reader, LottieComposition composition) throws IOException {
        ValueHolder4 shapeData = null;

        while (reader.hasNext()) {
            switch (reader.selectName(NAME_OPTIONS)) {
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ValueHolder4 temp = parseShapeItem(reader, composition);
                        if (temp != null) {
                            // Example: items typed 0, 1, 0 give results for the first and third
                            // only, and the third is kept.
                            shapeData = temp;
                        }
                    }
                    reader.endArray();
                    break;
            }
        }

        // Null when the name never appears, the array is empty, or no item had type 0 before its
        // value.
        return shapeData;
    }

    @Nullable
    private static ValueHolder4 parseShapeItem(JsonReader reader, LottieComposition composition)
            throws IOException {
        // Each array element must be a JSON object; beginObject throws otherwise.
        reader.beginObject();

        boolean readNameFirst = false;

        ValueHolder4 shapeData = null;

        while (reader.hasNext()) {
            switch (reader.selectName(ITEM_OPTIONS)) {
                case 0:
                    // Field order matters: if the value field comes before the type field,
                    // readNameFirst is still false and the value is skipped.
                    readNameFirst = reader.nextInt() == 0;
                    break;
                case 1:
                    // The value only counts when the type read before it was 0
                    if (readNameFirst) {
                        shapeData = new ValueHolder4(AnimatableValueParser.parseFloat(reader, composition));
                    } else {
                        reader.skipValue();
                    }
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // Consumes the closing brace so that the caller's loop can read the next array element.
        reader.endObject();

        return shapeData;
    }
}
