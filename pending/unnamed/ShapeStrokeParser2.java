package unnamed;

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

  private static final JsonReader.iIll PROPERTY_NAMES = JsonReader.iIll.iIll(
      "", "", "", "", "", "",
      "", "", "", "", "", "");

  private static final JsonReader.iIll NESTED_NAMES = JsonReader.iIll.iIll("", "");
  private static final JsonReader.iIll DASH_NAMES = JsonReader.iIll.iIll("", "");

  private ShapeStrokeParser2() {
  }

  public static GradientStroke parse(JsonReader reader, AnimationContext composition)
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
    float miterLimit = 0f;

    boolean hidden = false;

    while (reader.III1()) {
      switch (reader.l1iiiiII1(PROPERTY_NAMES)) {
        case 0:
          name = reader.lilil1ll();
          break;
        case 1:
          int anInt = -1;
          reader.liiilIIi();
          while (reader.III1()) {
            switch (reader.l1iiiiII1(NESTED_NAMES)) {
              case 0:
                anInt = reader.I1IIilII();
                break;
              case 1:
                color = AnimatableValueParser.parseGradientColor(reader, composition, anInt);
                break;
              default:
                reader.i1Il();
                reader.liili();
            }
          }
          reader.III11i();
          break;
        case 2:
          opacity = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 3:
          gradientType = reader.I1IIilII() == 1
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
          capType = ShapeStroke.LineCapType.values()[reader.I1IIilII() - 1];
          break;
        case 8:
          joinType = ShapeStroke.LineJoinType.values()[reader.I1IIilII() - 1];
          break;
        case 9:
          miterLimit = (float) reader.llIliliIli();
          break;
        case 10:
          hidden = reader.IiI1I();
          break;
        case 11:
          reader.Il1l11();
          while (reader.III1()) {
            AnimatableFloatValue dash = null;
            reader.liiilIIi();
            String n = null;
            while (reader.III1()) {
              switch (reader.l1iiiiII1(DASH_NAMES)) {
                case 0:
                  n = reader.lilil1ll();
                  break;
                case 1:
                  dash = AnimatableValueParser.parseFloat(reader, composition);
                  break;
                default:
                  reader.i1Il();
                  reader.liili();
              }
            }
            reader.III11i();

            if (n.equals("")) {
              offset = dash;
            } else if (n.equals("")
                || n.equals("")) {
              composition.setPrepared(true);
              lineDashPattern.add(dash);
            }
          }
          reader.l11I();
          if (lineDashPattern.size() == 1) {
            // If there is only 1 value then it is assumed to be equal parts on and off.
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.i1Il();
          reader.liili();
      }
    }

    if (opacity == null) {
      opacity = new AnimatableIntegerValue(Collections.<Keyframe<Integer>>singletonList(new Keyframe<Integer>(100)));
    }

    return new GradientStroke(name, gradientType, color, opacity, start, end, width, capType,
        joinType, miterLimit, lineDashPattern, offset, hidden);
  }
}
