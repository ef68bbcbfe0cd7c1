package unnamed;

import com.airbnb.lottie.model.content.ShapeGroup;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItemListParser {
  private static final JsonReader.iIll NAME_KEY = JsonReader.iIll.iIll("", "", "");

  private ItemListParser() { }

  public static ShapeGroup parse(JsonReader reader, AnimationComposition composition)
      throws IOException {

    String name = null;
    boolean hidden = false;
    List<AnimationContentResolver> items = new ArrayList<>();
    while (reader.III1()) {
      switch (reader.l1iiiiII1(NAME_KEY)) {
        case 0:
          name = reader.lilil1ll();
          break;
        case 1:
          hidden = reader.IiI1I();
          break;
        case 2:
          reader.Il1l11();
          while (reader.III1()) {
            AnimationContentResolver itemList = ShapeParser.parseShape(reader, composition);
            if (itemList != null) {
              items.add(itemList);
            }
          }
          reader.l11I();
          break;
          default:
            reader.liili();
      }
    }

    return new ShapeGroup(name, items, hidden);
  }
}
