/*
 * Reads the members of one JSON object that the caller has already opened, and builds a
 * GradientFillData from them. The loop never calls beginObject or endObject on the outer object,
 * so the caller must open it before the call and close it afterwards. Each member is matched by
 * index against nameOptions. Animated values go to AnimatableValueParser with the composition, and
 * plain ints are mapped to enums inline. A missing opacity is replaced by a constant keyframe
 * before the result is built.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.parser.AnimatableValueParser;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

/**
 * 渐变轮廓填充解析器
 * 该类负责将JSON数据解析为渐变填充数据对象，用于处理图形中的渐变填充效果
 */
public class GradientFillParser {
    // JSON选项：用于解析渐变填充的各个字段名
    private static final JsonReader.Options nameOptions = JsonReader.Options.of(
            "", "", "", "", "", "", "", "");

    // JSON选项：用于解析渐变颜色对象中的字段
    private static final JsonReader.Options arrayOptions = JsonReader.Options.of(
            "", "");

    // 私有构造函数，防止外部实例化
    private GradientFillParser() {
    }

    /**
     * 解析渐变填充数据
     * @param reader JSON数据读取器
     * @param composition 动画合成对象
     * @return 解析后的渐变填充数据
     * @throws IOException 当JSON解析出错时抛出
     */
    public static GradientFillData parse(JsonReader reader, LottieComposition composition) throws IOException {
        // 初始化变量，用于存储解析过程中的数据
        String name = null;
        // These stay null when their member never appears and are passed on as null; only
        // fillType, hidden and opacity end up with defaults.
        GradientType gradientType = null;
        PathKeyframeAnimator gradientColor = null;
        PointKeyframeAnimation2 startPoint = null;
        PointKeyframeAnimation2 endPoint = null;
        AnimatableIntegerValue opacity = null;
        Path.FillType fillType = Path.FillType.WINDING;
        boolean hidden = false;

        // 开始解析JSON对象
        while (reader.hasNext()) {
            // 根据不同的字段选择解析逻辑
            switch (reader.selectName(nameOptions)) {
                // Case numbers are indices into nameOptions, so the order of its strings must
                // match this switch; reordering one side silently swaps fields.
                case 0:
                    // 解析渐变名称
                    name = reader.nextString();
                    break;
                case 1:
                    // 解析渐变颜色数量与颜色数据
                    int numColors = -1;
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // The color parser gets whatever numColors holds when its member is
                        // reached, so the count member must come before the data member; if it
                        // comes later or is absent, -1 is passed.
                        switch (reader.selectName(arrayOptions)) {
                            case 0:
                                numColors = reader.nextInt();
                                break;
                            case 1:
                                // 解析颜色数组
                                gradientColor = AnimatableValueParser.parsePathKeyframeAnimator(reader, composition, numColors);
                                break;
                            default:
                                reader.skipName();
                                reader.skipValue();
                        }
                    }
                    // Closes the nested object so the outer loop resumes at the fill's next
                    // member.
                    reader.endObject();
                    break;
                case 2:
                    // 解析透明度
                    opacity = AnimatableValueParser.parseAnimatableIntegerValue(reader, composition);
                    break;
                case 3:
                    // 解析渐变类型（线性或径向）
                    int gradientTypeInt = reader.nextInt();
                    // Only 1 selects LINEAR; any other value, such as 0 or 2, gives RADIAL.
                    gradientType = (gradientTypeInt == 1) ? GradientType.LINEAR : GradientType.RADIAL;
                    break;
                case 4:
                    // 解析起始点
                    startPoint = AnimatableValueParser.parsePointKeyframeAnimation(reader, composition);
                    break;
                case 5:
                    // 解析结束点
                    endPoint = AnimatableValueParser.parsePointKeyframeAnimation(reader, composition);
                    break;
                case 6:
                    // 解析填充类型
                    int fillTypeInt = reader.nextInt();
                    // Only 1 gives WINDING; any other value, such as 2, gives EVEN_ODD. When the
                    // member is absent, the WINDING default stays.
                    fillType = (fillTypeInt == 1) ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
                    break;
                case 7:
                    // 解析是否隐藏
                    hidden = reader.nextBoolean();
                    break;
                // selectName returns -1 without consuming a name that matches no option, so both
                // skipName and skipValue are needed to step over the member.
                default:
                    // 跳过未知字段
                    reader.skipName();
                    reader.skipValue();
            }
        }

        // 如果透明度为空，设置默认透明度
        if (opacity == null) {
            // A missing opacity becomes a single keyframe holding 100, so the opacity handed to
            // GradientFillData is never null.
            opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
        }

        // 返回解析后的渐变填充数据对象
        return new GradientFillData(name, gradientType, fillType, gradientColor, opacity, startPoint, endPoint, null, null, hidden);
    }
}
