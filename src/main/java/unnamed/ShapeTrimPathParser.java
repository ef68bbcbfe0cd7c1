/*
 * Reads one trim-path shape object from a Lottie JSON stream into a ShapeTrimPath, matching keys
 * against a fixed name table. Keys at positions 0 to 5 fill three animatable float values, a name,
 * a type and a boolean, and any other key is skipped.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.parser.AnimatableValueParser;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeTrimPathParser {
    /**
     * The position of each key in this table is the nameIndex that parse switches on, so
     * reordering it changes which field each key fills.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "", "", "");

    /**
     * A private constructor blocks instantiation, so the class is used only through its static
     * parse method.
     */
    private ShapeTrimPathParser() {
    }

    public static ShapeTrimPath parse(JsonReader jsonReader, LottieComposition animationComposition) throws IOException {
        // A key that never appears leaves its field null, or false for the boolean, and that value
        // goes to the constructor unchanged.
        String str = null;
        ShapeTrimPath.Type type = null;
        AnimatableFloatValue animatableFloatValue = null;
        AnimatableFloatValue animatableFloatValue2 = null;
        AnimatableFloatValue animatableFloatValue3 = null;
        boolean z = false;
        while (jsonReader.hasNext()) {
            int nameIndex = jsonReader.selectName(NAMES);
            if (nameIndex == 0) {
                animatableFloatValue = AnimatableValueParser.parseFloat(jsonReader, animationComposition, false);
            } else if (nameIndex == 1) {
                animatableFloatValue2 = AnimatableValueParser.parseFloat(jsonReader, animationComposition, false);
            } else if (nameIndex == 2) {
                animatableFloatValue3 = AnimatableValueParser.parseFloat(jsonReader, animationComposition, false);
            } else if (nameIndex == 3) {
                str = jsonReader.nextString();
            } else if (nameIndex == 4) {
                // The key at position 4 is read as an integer id and turned into a type by
                // ShapeTrimPath.Type.forId.
                type = ShapeTrimPath.Type.forId(jsonReader.nextInt());
            } else if (nameIndex != 5) {
                // selectName returns -1 for a key that is not in the table, which falls here, and
                // the whole value is skipped so the reader stays in step.
                jsonReader.skipValue();
            } else {
                z = jsonReader.nextBoolean();
            }
        }
        // Indices 0, 1 and 2 become the third, fourth and fifth constructor arguments, in that
        // order.
        return new ShapeTrimPath(str, type, animatableFloatValue, animatableFloatValue2, animatableFloatValue3, z);
    }
}
