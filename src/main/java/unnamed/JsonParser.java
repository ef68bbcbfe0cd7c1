package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.ColorParser;
import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * The JSON value readers the animation parsers use (Lottie keeps its own JsonUtils package-private):
 * they read through Lottie's public value parsers.
 */
public class JsonParser {
    private JsonParser() {
    }

    public static float parseFloat(JsonReader reader) throws IOException {
        return FloatParser.INSTANCE.parse(reader, 1f);
    }

    public static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        return PathParser.INSTANCE.parse(reader, scale);
    }

    public static int parseColor(JsonReader reader) throws IOException {
        return ColorParser.INSTANCE.parse(reader, 1f);
    }
}
