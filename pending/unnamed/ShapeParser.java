/*
 * Picks and runs the content parser for one shape object in a Lottie JSON stream. It reads
 * properties until it meets the type key, maps the type string to a numeric code, and hands the
 * reader to the matching parser. That parser consumes the properties it knows. Any properties left
 * over are then skipped and the object is closed, so the reader ends just past this object. A
 * result of null means the object had no type key or had an unknown type.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeParser {
    /**
     * Option order matters: index 0 is read as the type string and index 1 as the int passed to
     * case 0, as the loop below shows.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("", "");

    private ShapeParser() {
    }

    @Nullable
    public static AnimationContentResolver parseShape(JsonReader reader, LottieComposition composition) throws IOException {
        reader.beginObject();
        // The starting value 2 is also the code for "gf", which sets nothing in the switch below
        // and so keeps this value.
        int shapeType = 2;
        // Stays 2 unless the index-1 key appears before the type key, because the loop stops as
        // soon as the type is read.
        int hidden = 2;
        String type;
        // Read properties until the shape type is found
        while (true) {
            // If the object ends with no type key, control returns null below without calling
            // endObject, so the caller's reader is still inside this object.
            if (!reader.hasNext()) {
                type = null;
                break;
            }
            int selectName = reader.selectName(NAMES);
            if (selectName == 0) {
                type = reader.nextString();
                break;
            }
            // Any key that matches neither option is skipped with its value, so unknown properties
            // before the type are harmless.
            if (selectName != 1) {
                reader.skipName();
                reader.skipValue();
                continue;
            }
            hidden = reader.nextInt();
        }
        if (type == null) {
            return null;
        }
        switch (type) {
            case "el":
                shapeType = 0;
                break;
            case "fl":
                shapeType = 1;
                break;
            case "gf":
                break;
            case "gr":
                shapeType = 3;
                break;
            case "gs":
                shapeType = 4;
                break;
            case "mm":
                shapeType = 5;
                break;
            case "rc":
                shapeType = 6;
                break;
            case "rp":
                shapeType = 7;
                break;
            case "sh":
                shapeType = 8;
                break;
            case "sr":
                shapeType = 9;
                break;
            case "st":
                shapeType = 10;
                break;
            case "tm":
                shapeType = 11;
                break;
            case "tr":
                shapeType = 12;
                break;
            default:
                shapeType = -1;
                break;
        }
        // Each case hands over the reader positioned just after the type value, so each parser
        // sees only the properties that follow it.
        AnimationContentResolver animationContentResolver = null;
        switch (shapeType) {
            case 0:
                // Only this case receives the int read before the type key.
                animationContentResolver = ShapeContentParser.parse(reader, composition, hidden);
                break;
            case 1:
                animationContentResolver = FillParser.parse(reader, composition);
                break;
            case 2:
                animationContentResolver = GradientFillParser.parse(reader, composition);
                break;
            case 3:
                animationContentResolver = ItemListParser.parse(reader, composition);
                break;
            case 4:
                animationContentResolver = ShapeStrokeParser2.parse(reader, composition);
                break;
            case 5:
                animationContentResolver = MergePathsParser.parse(reader);
                // The warning is added for each merge-paths shape, so a file with several of them
                // gets several copies.
                composition.addWarning("Animation contains merge paths. Merge paths are only supported on KitKat+ and must be manually enabled by calling enableMergePathsForKitKatAndAbove().");
                break;
            case 6:
                animationContentResolver = ShapeDataParser.parse(reader, composition);
                break;
            case 7:
                animationContentResolver = ShapeTrimPathParser2.parse(reader, composition);
                break;
            case 8:
                animationContentResolver = ShapePathParser.parse(reader, composition);
                break;
            case 9:
                animationContentResolver = PolystarShapeParser.parse(reader, composition);
                break;
            case 10:
                animationContentResolver = ShapeStrokeParser.parse(reader, composition);
                break;
            case 11:
                animationContentResolver = ShapeTrimPathParser.parse(reader, composition);
                break;
            case 12:
                animationContentResolver = TransformParser.parse(reader, composition);
                break;
            default:
                // An unknown type leaves the result null, but the object is still drained and
                // closed below, so parsing of later shapes goes on.
                Logger2.warning("Unknown shape type " + type);
                break;
        }
        // Skips properties the chosen parser left unread; this is needed before endObject can
        // succeed.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endObject();
        return animationContentResolver;
    }
}
