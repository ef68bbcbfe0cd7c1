/*
 * Parses one JSON object from the reader into a ShapeGroup holding a name, a hidden flag and a
 * list of items, each item built by ShapeParser.parseShape. The caller must have opened the object
 * already and must close it afterwards, because this loop only reads members until hasNext is
 * false. A missing name stays null and a missing hidden flag stays false.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import com.airbnb.lottie.model.content.ShapeGroup;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItemListParser {
  /**
   * selectName returns the position of the matched option, so the order of these three entries
   * decides which switch case handles each key.
   */
  private static final JsonReader.Options NAME_KEY = JsonReader.Options.of("", "", "");

  private ItemListParser() { }

  public static ShapeGroup parse(JsonReader reader, LottieComposition composition)
      throws IOException {

    String name = null;
    boolean hidden = false;
    List<AnimationContentResolver> items = new ArrayList<>();
    while (reader.hasNext()) {
      switch (reader.selectName(NAME_KEY)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          hidden = reader.nextBoolean();
          break;
        case 2:
          reader.beginArray();
          while (reader.hasNext()) {
            // Each call consumes one array element; a null result is dropped, so the group holds
            // only non-null items.
            AnimationContentResolver itemList = ShapeParser.parseShape(reader, composition);
            if (itemList != null) {
              items.add(itemList);
            }
          }
          reader.endArray();
          break;
          // Skipping the unmatched value keeps the reader aligned, so the next selectName reads a
          // key and not a leftover value.
          default:
            reader.skipValue();
      }
    }

    return new ShapeGroup(name, items, hidden);
  }
}
