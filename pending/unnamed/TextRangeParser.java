package unnamed;

import com.airbnb.lottie.parser.AnimatableValueParser;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TextRangeParser {

    private static final JsonReader.Options nameKey = JsonReader.Options.of("");
    private static final JsonReader.Options childNames = JsonReader.Options.of("", "", "", "");

    private TextRangeParser() {
    }

    private static ConfigHolder parseValues(JsonReader reader, AnimationContext composition) throws IOException {
        reader.liiilIIi();
        IntegerPipe start = null;
        IntegerPipe end = null;
        AnimatableFloatValue offset = null;
        AnimatableFloatValue playbackSpeed = null;
        while (reader.III1()) {
            switch (reader.l1iiiiII1(childNames)) {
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
                    reader.i1Il();
                    reader.liili();
            }
        }
        reader.III11i();
        return new ConfigHolder(start, end, offset, playbackSpeed);
    }

    /**
     * Returns an empty holder when the object has no matching entry.
     */
    public static ConfigHolder parse(JsonReader reader, AnimationContext animationContext) throws IOException {

        ConfigHolder range = null;

        reader.liiilIIi();
        while (reader.III1()) {
            switch (reader.l1iiiiII1(nameKey)) {
                case 0:
                    range = parseValues(reader, animationContext);
                    break;
                default:
                    reader.i1Il();
                    reader.liili();
            }
        }
        reader.III11i();
        return range != null ? range : new ConfigHolder(null, null, null, null);
    }
}
