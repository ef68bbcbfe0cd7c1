/*
 * Stateless singleton ValueParser that reads a PointF by handing the reader and the scale factor
 * unchanged to JsonParser.parsePoint.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class PointFParser3 implements ValueParser<PointF> {
    public static final PointFParser3 INSTANCE = new PointFParser3();

    /**
     * The private constructor makes INSTANCE the only instance, which works because the parser
     * holds no state.
     */
    private PointFParser3() {}

    @Override public PointF parse(JsonReader reader, float scale) throws IOException {
        return JsonParser.parsePoint(reader, scale);
    }
}
