/*
 * Reads one gradient-stroke object from a streaming JSON reader and builds a GradientStroke from
 * it. The main loop matches each key against PROPERTY_NAMES, and the returned position picks a
 * switch branch. Unknown keys are skipped together with their values. Two keys open nested
 * structures with their own option tables: the color object reads a count before its colors, and
 * the dash array is split into an offset and a pattern. Keys are handled in stream order, and any
 * property that never appears keeps its default.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.parser.AnimatableValueParser;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeStrokeParser2 {

  /**
   * Each entry's position here is its case number in the main switch, so reordering entries
   * changes which branch handles which key.
   */
  private static final JsonReader.Options PROPERTY_NAMES = JsonReader.Options.of(
      "", "", "", "", "", "",
      "", "", "", "", "", "");

  /**
   * Position 0 gives the color count and position 1 the color data.
   */
  private static final JsonReader.Options NESTED_NAMES = JsonReader.Options.of("", "");
  /**
   * Position 0 gives the dash entry's kind string and position 1 its animated value.
   */
  private static final JsonReader.Options DASH_NAMES = JsonReader.Options.of("", "");

  /**
   * Only the static parse method is used, so no instances are made.
   */
  private ShapeStrokeParser2() {
  }

  /**
   * The loop starts with hasNext and has no beginObject, so the caller must have opened the object
   * already and must close it afterwards.
   */
  public static GradientStroke parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    GradientType gradientType = null;
    PathKeyframeAnimator color = null;
    PointKeyframeAnimation2 start = null;
    PointKeyframeAnimation2 end = null;
    AnimatableIntegerValue opacity = null;
    AnimatableFloatValue width = null;
    List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
    AnimatableFloatValue offset = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    // If the key is absent, miterLimit stays 0, and capType, joinType, start, end, width and
    // gradientType stay null.
    float miterLimit = 0f;

    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTY_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // Stays -1 when the count key comes after the color data inside the object, because
          // parseGradientColor receives whatever count has been read so far.
          int anInt = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(NESTED_NAMES)) {
              case 0:
                anInt = reader.nextInt();
                break;
              case 1:
                color = AnimatableValueParser.parseGradientColor(reader, composition, anInt);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          opacity = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 3:
          // A value of 1 gives LINEAR, and every other integer gives RADIAL.
          gradientType = reader.nextInt() == 1
              ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          start = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 5:
          end = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 6:
          width = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 7:
          // The stored value is 1-based, so 1 maps to values()[0]; 0 or a value above the enum
          // size throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 8:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 9:
          miterLimit = (float) reader.nextDouble();
          break;
        case 10:
          hidden = reader.nextBoolean();
          break;
        case 11:
          reader.beginArray();
          while (reader.hasNext()) {
            // Reset for each entry, so an entry with no value key contributes null.
            AnimatableFloatValue dash = null;
            reader.beginObject();
            String n = null;
            while (reader.hasNext()) {
              switch (reader.selectName(DASH_NAMES)) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  dash = AnimatableValueParser.parseFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();

            // The first literal test routes the entry to offset, and a later entry of that kind
            // replaces it. The second pair of tests appends the entry to the pattern. An entry
            // matching none of them is dropped.
            if (n.equals("")) {
              offset = dash;
            } else if (n.equals("")
                || n.equals("")) {
              // Marks the composition each time a dash value is added.
              composition.setPrepared(true);
              lineDashPattern.add(dash);
            }
          }
          reader.endArray();
          // For example, a single dash value of 4 becomes the pattern [4, 4].
          if (lineDashPattern.size() == 1) {
            // If there is only 1 value then it is assumed to be equal parts on and off.
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    // A missing opacity key becomes one static keyframe holding 100.
    if (opacity == null) {
      opacity = new AnimatableIntegerValue(Collections.<Keyframe<Integer>>singletonList(new Keyframe<Integer>(100)));
    }

    return new GradientStroke(name, gradientType, color, opacity, start, end, width, capType,
        joinType, miterLimit, lineDashPattern, offset, hidden);
  }
}
