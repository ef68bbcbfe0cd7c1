/*
 * Reads one stroke object from a Lottie JSON stream into a ShapeStroke, walking its keys once and
 * dispatching each by its position in NAMES. Animated color, width and opacity are handed to
 * AnimatableValueParser with the same composition. The dash array is read inline as small objects
 * that split into one offset and a list of pattern entries. Keys outside NAMES are skipped, and
 * fields never seen stay null, zero or false, except opacity, which gets a default.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.parser.AnimatableValueParser;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeStrokeParser {
  /**
   * Order matters here: selectName returns the index of the matched entry, and the cases 0 to 8 in
   * parse depend on that order.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options.of("", "", "", "",
      "", "", "", "", "");
  private static final JsonReader.Options DASH_NAMES = JsonReader.Options.of("",
      "");

  private ShapeStrokeParser() {}

  public static ShapeStroke parse(JsonReader reader,
      LottieComposition composition) throws IOException {
    String name = null;

    AnimatableFloatValue offset = null;
    IntegerPipe color = null;
    AnimatableFloatValue width = null;

    AnimatableIntegerValue opacity = null;

    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0f;

    List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();

    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParser.parseColor(reader, composition);
          break;
        case 2:
          width = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 3:
          opacity = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 4:
          // The stored number is 1-based, so 1 selects the first LineCapType constant; the join
          // type below uses the same shift.
          capType = ShapeStroke.LineCapType
              .values()[reader.nextInt() - 1];
          break;
        case 5:
          joinType = ShapeStroke.LineJoinType
              .values()[reader.nextInt() - 1];
          break;
        case 6:
          miterLimit = (float) reader.nextDouble();
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        case 8:
          // Each dash element is an object whose type key sets its role. An "o" entry becomes the
          // offset, with later ones replacing earlier ones. "d" and "g" entries are appended to
          // the pattern in array order.
          reader.beginArray();
          while (reader.hasNext()) {
            reader.beginObject();

            String n = null;
            AnimatableFloatValue val = null;
            while (reader.hasNext()) {
              int nameIndex = reader.selectName(DASH_NAMES);
              switch (nameIndex) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  val = AnimatableValueParser.parseFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();
            switch (n) {
              case "o":
                offset = val;
                break;
              case "d":
              case "g":
                composition.setPrepared(true);
                lineDashPattern.add(val);
                break;
            }

          }
          reader.endArray();

          // A lone value is duplicated, so a pattern of [4] becomes [4, 4]; empty lists and lists
          // of two or more are left as they are.
          if (lineDashPattern.size() == 1) {
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.skipValue();
      }
    }

    // A missing opacity defaults to a single static keyframe of 100, so the returned stroke never
    // carries a null opacity.
    if (opacity == null) {
      opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
    }

    return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width,
        capType, joinType, miterLimit, hidden);
  }
}
