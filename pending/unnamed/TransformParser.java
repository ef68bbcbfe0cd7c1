/*
 * Parses one transform object from a Lottie JSON stream into an AnimatableTransform, reading up to
 * ten known keys by index and skipping the rest. Rotation always gets at least one usable
 * keyframe. Anchor, position, scale, rotation, skew and skew angle are then dropped to null when
 * they are static at their neutral value. The helper predicates at the end decide what counts as
 * neutral.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.PointFParser;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {
    private TransformParser () {
    }

    /**
     * selectName returns the index of the matched entry, so entries 0 to 9 drive switch cases 0 to
     * 9 below; an unmatched name goes to the default branch.
     */
    private static final JsonReader.Options NAMES = JsonReader.Options.of("",
        "", "", "", "", "", "", "", "", "");

    /**
     * Matched only inside the nested object of case 0; its single entry, index 0, is the one that
     * yields the anchor.
     */
    private static final JsonReader.Options NAME = JsonReader.Options.of("");

    public static AnimatableTransform parse(JsonReader reader, LottieComposition composition)throws IOException {
        AnimatablePathValue anchorPoint = null;
        AnimatableValue<PointF, PointF> position = null;
        ItemPager scale = null;
        AnimatableFloatValue rotation = null;
        AnimatableIntegerValue opacity = null;
        AnimatableFloatValue startOpacity = null, endOpacity = null;
        AnimatableFloatValue skew = null;
        AnimatableFloatValue skewAngle = null;

        // When the reader sits on an object start, that object is opened here and closed after the
        // loop, so the key loop always runs inside it.
        boolean hasExpressions = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (hasExpressions) {
            reader.beginObject();
        }

        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Keys other than the NAME entry inside the nested object are skipped by
                        // name and value, keeping the reader aligned for endObject.
                        switch (reader.selectName(NAME)) {
                            case 0:
                                anchorPoint = PointFParser.parseValueList(reader, composition);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case 1:
                    position = PointFParser.parsePoint(reader, composition);
                    break;
                case 2:
                    scale = AnimatableValueParser.parseScale(reader, composition);
                    break;
                case 3:
                    // No break here: after the warning, the value under key 3 is parsed as
                    // rotation by case 4, and whichever of the two keys comes later overwrites
                    // rotation.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                case 4:
                    rotation = AnimatableValueParser.parseFloat(reader, composition, false);

                    // An empty keyframe list gets one keyframe with zero values, a null
                    // interpolator and frames from 0 to the composition's end frame. Later steps
                    // then always find a keyframe at index 0.
                    if (rotation.getKeyframes().isEmpty()) {
                        rotation.getKeyframes().add(new Keyframe<Float>(composition,
                            0f,
                            0f,
                            null,
                            0f,
                            composition.getEndFrame()));
                    } else if (rotation.getKeyframes().get(0).startValue == null) {
                        // A first keyframe without a start value is swapped for the same zero
                        // keyframe rather than kept with a null.
                        rotation.getKeyframes().set(0, new Keyframe<Float>(composition,
                            0f,
                            0f,
                            null,
                            0f,
                            composition.getEndFrame()));
                    }
                    break;
                case 5:
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case 6:
                    startOpacity = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 7:
                    endOpacity = AnimatableValueParser.parseFloat(reader, composition, false);
                    break;
                case 8:
                    skew = AnimatableValueParser.parseFloat(reader, composition, false);
                break;
                case 9:
                    skewAngle = AnimatableValueParser.parseFloat(reader, composition, false);
                break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        if (hasExpressions) {
            reader.endObject();
        }

        // 默认值（零或单位缩放）不保留
        if (isDefaultAnchor(anchorPoint)) {
            anchorPoint = null;
        }
        // Each check treats null as the default, so a key that never appeared stays null.
        if (isZeroPosition(position)) {
            position = null;
        }
        if (isZeroRotation(rotation)) {
            rotation = null;
        }
        if (isDefaultScale(scale)) {
            scale = null;
        }
        if (isZeroSkew(skew)) {
            skew = null;
        }
        if (isZeroSkewAngle(skewAngle)) {
            skewAngle = null;
        }

        // Opacity and the start and end opacities are passed exactly as parsed; only the six
        // checked values can arrive here as null.
        return new AnimatableTransform(anchorPoint, position, scale, rotation, opacity, startOpacity,
                endOpacity, skew, skewAngle);
    }

    /**
     * A split-dimension position is never treated as zero. Any other static position whose first
     * start value equals (0, 0) is.
     */
    private static boolean isZeroPosition(@Nullable AnimatableValue<PointF, PointF> position) {
        return position == null ||
                (!(position instanceof AnimatableSplitDimensionPathValue) && position.isStatic() &&
                position.getKeyframes().get(0).startValue.equals(0, 0));
    }

    /**
     * Only a static scale whose first start value matches 1 on both axes is the default. An
     * animated scale from 1 to 2 is kept even though it starts at 1.
     */
    private static boolean isDefaultScale(@Nullable ItemPager scale) {
        //noinspection SimplifiableIfStatement
        if (scale == null) return true;

        return scale.isStatic() &&
                scale.getKeyframes().get(0).startValue.matchesScale(1f, 1f);
    }

    /**
     * Same test as isZeroPosition, but without the split-dimension exception.
     */
    private static boolean isDefaultAnchor(@Nullable AnimatablePathValue anchor) {
        //noinspection SimplifiableIfStatement
        if (anchor == null) return true;

        return anchor.isStatic() &&
                anchor.getKeyframes().get(0).startValue.equals(0, 0);
    }

    private static boolean isZeroSkew(@Nullable AnimatableFloatValue skew) {
        return skew == null ||
                (skew.isStatic() &&
                skew.getKeyframes().get(0).startValue == 0f);
    }

    /**
     * Combined with the keyframe inserted in case 4, a rotation key that produced no keyframes
     * ends up null, as long as the resulting value reports itself static.
     */
    private static boolean isZeroRotation(@Nullable AnimatableFloatValue rotation) {
        return rotation == null ||
                (rotation.isStatic() &&
                rotation.getKeyframes().get(0).startValue == 0f);
    }

    private static boolean isZeroSkewAngle(@Nullable AnimatableFloatValue skewAngle) {
        return skewAngle == null ||
                (skewAngle.isStatic() &&
                skewAngle.getKeyframes().get(0).startValue == 0f);
    }
}
