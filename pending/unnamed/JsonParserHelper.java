/*
 * Reads one Lottie keyframe value and wraps it with the composition in a PathFrame, telling the
 * parser, along with display density and a point parser, whether the next token opens an object.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class JsonParserHelper {
  private JsonParserHelper() {
  }

  public static PathFrame parseItem(JsonReader reader, LottieComposition lc) throws IOException {
    boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;

    PointFrame ef = LottieObjectParser.parse(reader, lc, PathUtils.getDisplayDensity(), PointFParser3.INSTANCE, isObject, false);
    PathFrame p = new PathFrame(lc, ef);
    return p;
  }

}
