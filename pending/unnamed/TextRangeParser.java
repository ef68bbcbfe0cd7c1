/*
 * Reads a Lottie JSON object into a ConfigHolder. parse scans an outer object for one key and
 * hands its value to parseValues. parseValues reads an inner object of up to four keys: two
 * integer values and two animatable floats. It skips any other key, and any entry not found is
 * passed to ConfigHolder as null.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.parser.AnimatableValueParser;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TextRangeParser {

    /**
     * The single outer key; selectName returns 0 when the current name matches it, otherwise -1,
     * which falls into the skip branch.
     */
    private static final JsonReader.Options nameKey = JsonReader.Options.of("");
    /**
     * Position in this list is the case number in parseValues (0 start, 1 end, 2 offset, 3
     * playbackSpeed), so reordering the names reassigns the fields.
     */
    private static final JsonReader.Options childNames = JsonReader.Options.of("", "", "", "");

    private TextRangeParser() {
    }

    /**
     * Expects the reader to sit at the start of the inner object; it consumes that object through
     * its closing brace, so parse can keep reading sibling keys afterwards.
     */
    private static ConfigHolder parseValues(JsonReader reader, LottieComposition composition) throws IOException {
        reader.beginObject();
        IntegerPipe start = null;
        IntegerPipe end = null;
        AnimatableFloatValue offset = null;
        AnimatableFloatValue playbackSpeed = null;
        while (reader.hasNext()) {
            switch (reader.selectName(childNames)) {
                case 0:
                    start = AnimatableValueParser.parseIntegerPipe(reader, composition);
                    break;
                case 1:
                    end = AnimatableValueParser.parseIntegerPipe(reader, composition);
                    break;
                case 2:
                    offset = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 3:
                    playbackSpeed = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                default:
                    // Both the name and its value must be skipped, or the next hasNext/selectName
                    // would read the orphaned value as a name.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return new ConfigHolder(start, end, offset, playbackSpeed);
    }

    /**
     * Returns an empty holder when the object has no matching entry.
     */
    public static ConfigHolder parse(JsonReader reader, LottieComposition animationContext) throws IOException {

        ConfigHolder range = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(nameKey)) {
                case 0:
                    // If the key occurs more than once, only the last occurrence is kept.
                    range = parseValues(reader, animationContext);
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();
        return range != null ? range : new ConfigHolder(null, null, null, null);
    }
}
