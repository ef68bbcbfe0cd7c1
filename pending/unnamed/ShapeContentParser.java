/*
 * Reads the fields of one JSON object from a Lottie stream and builds a ShapeContentData from
 * them. Each key is matched against five option names and handled by its position: a string, a
 * parsed point value, a point animation, a boolean, and an int that decides the mode-three flag.
 * Unknown keys are skipped along with their values. Fields the object lacks stay null, or keep the
 * defaults taken from the arguments. The caller must already have begun the object, because the
 * loop ends at its close without consuming it.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.PointFParser;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeContentParser {

    /**
     * Option positions 0 to 4 choose the branch in parse. selectName yields -1 for any other key,
     * which falls through to the skip branch.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "");

    private ShapeContentParser() {
    }

    public static ShapeContentData parse(JsonReader reader, LottieComposition composition, int mode) throws IOException {
        String name = null;
        AnimatableValue<PointF, PointF> pointValue = null;
        PointKeyframeAnimation2 pointAnimation = null;
        // Default that comes from the caller's mode. A key at position 4 overrides it, so mode 3
        // with a stored value of 2 ends up false.
        boolean isModeThree = mode == 3;
        boolean flag = false;

        while (reader.hasNext()) {
            int index = reader.selectName(NAMES);
            if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        if (index != 3) {
                            if (index != 4) {
                                // Both the name and its value must be skipped to keep the reader
                                // aligned on the next key.
                                reader.skipName();
                                reader.skipValue();
                            } else {
                                boolean matches = true;
                                if (reader.nextInt() != 3) {
                                    matches = false;
                                }
                                isModeThree = matches;
                            }
                        } else {
                            flag = reader.nextBoolean();
                        }
                    } else {
                        pointAnimation = AnimatableValueParser.parsePointAnimation(reader, composition);
                    }
                } else {
                    pointValue = PointFParser.parsePointValue(reader, composition);
                }
            } else {
                name = reader.nextString();
            }
        }

        return new ShapeContentData(name, pointValue, pointAnimation, isModeThree, flag);
    }
}
