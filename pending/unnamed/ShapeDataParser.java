/*
 * Reads the fields of one JSON object from a Lottie JsonReader and builds a RectangleShape from
 * them: a name, an animatable position, point keyframes for size, an animatable roundedness and a
 * hidden flag. Each key is matched to its index in the options table and handed to the matching
 * Lottie parser. Unknown keys are skipped.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.PointFParser;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeDataParser {
    private ShapeDataParser() {
    }

    /**
     * The order of these five names sets the case indices in parse: 0 is the name, 1 the position,
     * 2 the size, 3 the roundedness and 4 the hidden flag.
     */
    private static final JsonReader.Options options =
            JsonReader.Options.of("", "", "", "", "");

    /**
     * The reader must already be inside the object, because this method neither opens nor closes
     * it. Keys that never appear leave their value null, or false for hidden.
     */
    public static RectangleShape parse(JsonReader reader, LottieComposition composition)
            throws IOException {
        String name = null;
        AnimatableValue<PointF, PointF> position = null;
        PointKeyframeAnimation2 size = null;
        AnimatableFloatValue roundedness = null;
        boolean hidden = false;

        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    position = PointFParser.parsePoint(reader, composition);
                    break;
                case 2:
                    size = AnimatableValueParser.parsePointKeyframes(reader, composition);
                    break;
                case 3:
                    roundedness = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case 4:
                    hidden = reader.nextBoolean();
                    break;
                // selectName returns -1 for a name not in options, so its value is consumed here
                // to keep the reader lined up on the next key.
                default:
                    reader.skipValue();
            }
        }

        return new RectangleShape(name, position, size, roundedness, hidden);
    }
}
