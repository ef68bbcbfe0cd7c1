/*
 * Builds a PolystarShape from the members of one JSON object read through the streaming reader.
 * Each member name is matched by its position in OPTION_NAMES, and its value is read into a local
 * variable. Names that do not match are skipped together with their values. Once the object has no
 * more members, the collected values go to the PolystarShape constructor. A field that never
 * appeared stays null, or false for hidden.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.PointFParser;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PolystarShapeParser {
  /**
   * The position of each entry fixes its case number in parse: entry 0 feeds name, 1 feeds type,
   * and so on up to 9 for hidden. Reordering these entries means reordering the switch too.
   */
  private static final JsonReader.Options OPTION_NAMES = 
      JsonReader.Options.of("", "", "", "", "", "", "", "", "", "");

  private PolystarShapeParser() { }

  public static PolystarShape parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    PolystarShape.Type type = null;
    AnimatableFloatValue points = null;
    AnimatableValue<PointF, PointF> position = null;
    AnimatableFloatValue rotation = null;
    AnimatableFloatValue innerRadius = null;
    AnimatableFloatValue outerRadius = null;
    AnimatableFloatValue innerRoundedness = null;
    AnimatableFloatValue outerRoundedness = null;
    boolean hidden = false;

    // parse never calls beginObject or endObject, so the caller must open the object before the
    // call and close it after.
    while (reader.hasNext()) {
      int p = reader.selectName(OPTION_NAMES);
      switch (p) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          type = PolystarShape.Type.forValue(reader.nextInt());
          break;
        case 2:
          points = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 3:
          position = PointFParser.parsePoint(reader, composition);
          break;
        case 4:
          rotation = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 5:
          // Outer and inner radius go through parseAnimatableFloat, while the other float fields
          // go through parseFloat with false as the last argument.
          outerRadius = AnimatableValueParser.parseAnimatableFloat(reader, composition);
          break;
        case 6:
          outerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 7:
          innerRadius = AnimatableValueParser.parseAnimatableFloat(reader, composition);
          break;
        case 8:
          innerRoundedness = AnimatableValueParser.parseFloat(reader, composition, false);
          break;
        case 9:
          hidden = reader.nextBoolean();
          break;
        // selectName yields a value outside 0 to 9 for an unlisted name. Both the name and its
        // value are skipped so that the reader lands on the next member.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    return
        new PolystarShape(name, type, points, position, rotation, innerRadius, outerRadius,
            innerRoundedness, outerRoundedness, hidden);
  }
}
