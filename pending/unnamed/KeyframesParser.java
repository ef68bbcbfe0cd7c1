/*
 * Reads a Lottie animatable property from JSON into a list of keyframes, then links neighbours so
 * each keyframe knows where it ends. parseKeyframes walks the property object and hands each value
 * to LottieObjectParser.parseKeyframe with the caller's ValueParser and flags. Every path except
 * the expression one finishes with linkKeyframes on the collected list.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class KeyframesParser {
    /**
     * selectName returns 0 only for the single name in this table; every other key in the property
     * object is skipped.
     */
    public static JsonReader.Options NAMES = JsonReader.Options.of("");

    private KeyframesParser() {
    }

    /**
     * Supports both a static value and an array of keyframes under the selected name.
     */
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, LottieComposition composition, float scale,
                                                ValueParser<T> valueParser, boolean licensee) throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();

        // A string in place of the object is treated as an expression, so the caller gets a
        // warning and an empty, unlinked list.
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        reader.beginArray();

                        // For properties in which the static value is an array of numbers.
                        if (reader.peek() == JsonReader.Token.NUMBER) {
                            // The array is already open, so with false the numbers are read as one
                            // static keyframe value rather than as separate keyframes.
                            keyframes.add(LottieObjectParser.parseKeyframe(reader, composition, scale, valueParser, false, licensee));
                        } else {
                            while (reader.hasNext()) {
                                // Otherwise each array element is a keyframe object, parsed with
                                // the animated flag set.
                                keyframes.add(LottieObjectParser.parseKeyframe(reader, composition, scale, valueParser, true, licensee));
                            }
                        }
                        reader.endArray();
                    } else {
                        // A non-array value is a single static keyframe.
                        keyframes.add(LottieObjectParser.parseKeyframe(reader, composition, scale, valueParser, false, licensee));
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        linkKeyframes(keyframes);

        return keyframes;
    }

    /**
     * Mutates the list in place and returns early on an empty list.
     */
    public static <T> void linkKeyframes(List<? extends Keyframe<T>> keyframes) {
        // Set endFrame on each keyframe to the start frame of the next one.
        int size = keyframes.size();
        if (size == 0) return;
        for (int i = 0; i < size - 1; i++) {
            Keyframe<T> keyframe = keyframes.get(i);
            Keyframe<T> nextKeyframe = keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;

            // An explicit endValue is kept, and only a missing one is borrowed from the next
            // start. PathKeyframe then calls updatePath after its end value changes.
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;

                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).updatePath();
                }
            }
        }
        // The loop never fills the last keyframe's endValue. With keyframes at frames 0, 10 and 20
        // where only start values are set, the one at 20 is removed, while a lone keyframe is
        // always kept.
        Keyframe<T> lastKeyframe = keyframes.get(size - 1);
        // Drop the last keyframe when it lacks a start or end value.
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null) && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }
}
