/*
 * Reads one glyph object from a Lottie JSON stream into a GlyphKey. parse walks the object's keys
 * once. It fills character, size, width, style and font family from scalar values, and collects
 * every entry of the nested "shapes" array through ShapeParser.parseShape. Unmatched keys are
 * skipped. The reader must be positioned at the glyph's opening brace, and it is left just past
 * the matching close.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.model.content.ShapeGroup;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShapeLayerParser {
    /**
     * selectName returns the position of the matched name in this list, so switch cases 0 to 5
     * depend on this exact order.
     */
    private static final JsonReader.Options topLevelKeys = JsonReader.Options.of("", "size", "", "style", "fFamily", "data");
    private static final JsonReader.Options shapesKey = JsonReader.Options.of("shapes");

    private ShapeLayerParser(){}

    public static GlyphKey parse(JsonReader reader, LottieComposition composition) throws IOException {
        List<ShapeGroup> shapes = new ArrayList<>();

        reader.beginObject();
        char character = 0;
        double size = 0;
        double width = 0;
        String style = null;
        String fFamily = null;
        while(reader.hasNext()){
            switch(reader.selectName(topLevelKeys)){
                case 0:
                    // Only the first character of the string is kept; an empty string would throw
                    // StringIndexOutOfBoundsException.
                    character = reader.nextString().charAt(0);
                    break;
                case 1:
                    size = reader.nextDouble();
                    break;
                case 2:
                    width = reader.nextDouble();
                    break;
                case 3:
                    style = reader.nextString();
                    break;
                case 4:
                    fFamily = reader.nextString();
                    break;
                case 5:
                    //Only "shapes" is read, the rest is skipped.
                    reader.beginObject();
                    while (reader.hasNext()) {
                        if (reader.selectName(shapesKey) != 0) {
                            reader.skipName();
                            reader.skipValue();
                        } else {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                // Each parsed shape is cast to ShapeGroup, so a shape of any other
                                // type fails with ClassCastException and aborts the whole glyph.
                                shapes.add((ShapeGroup) ShapeParser.parseShape(reader, composition));
                            }
                            reader.endArray();
                        }
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new GlyphKey(shapes, character, size, width, style, fFamily);
    }
}
