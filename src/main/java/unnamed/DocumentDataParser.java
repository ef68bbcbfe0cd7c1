/*
 * Parses one JSON object into a Lottie DocumentData text description. Each key is matched by its
 * index in a fixed options list, and that index chooses the field to read. Unknown keys are
 * skipped together with their values. Fields missing from the object keep the defaults declared at
 * the top of parse. The private constructor makes the shared INSTANCE the only way to get a
 * parser.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser implements ValueParser<DocumentData> {
  public static final DocumentDataParser INSTANCE = new DocumentDataParser();

  private DocumentDataParser() {
  }

  /**
   * selectName returns a key's position in this list, so the order of entries must match switch
   * cases 0 to 10 in parse.
   */
  private static final JsonReader.Options NAMES = JsonReader.Options
      .of("", "", "", "", "", "", "", "",
          "", "", "");

  @Override public DocumentData parse(JsonReader reader, float scale) throws IOException {
    String text = null;
    String fontName = null;
    float fontSize = 0f;
    // CENTER is the default both when the key is absent and when its value is out of range.
    DocumentData.Justification justification = DocumentData.Justification.CENTER;
    int tracking = 0;
    float lineHeight = 0f;
    float baselineShift = 0f;
    int fillColor = 0;
    int strokeColor = 0;
    float strokeWidth = 0f;
    // Stroke over fill is on unless the JSON sets it to false.
    boolean strokeOverFill = true;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          text = reader.nextString();
          break;
        case 1:
          fontName = reader.nextString();
          break;
        case 2:
          fontSize = (float) reader.nextDouble();
          break;
        case 3:
            // Only integers from 0 up to CENTER's ordinal are turned into a constant through
            // values(). Anything else, such as -1 or a number past CENTER's ordinal, leaves
            // CENTER.
            int justificationInt = reader.nextInt();
            justification = DocumentData.Justification.CENTER;
            if (justificationInt <= DocumentData.Justification.CENTER.ordinal() && justificationInt >= 0) {
                justification = DocumentData.Justification.values()[justificationInt];
            }
          break;
        case 4:
          tracking = reader.nextInt();
          break;
        case 5:
          lineHeight = (float) reader.nextDouble();
          break;
        case 6:
          baselineShift = (float) reader.nextDouble();
          break;
        case 7:
          // Colors are decoded by JsonParser.parseColor rather than read as a plain number.
          fillColor = JsonParser.parseColor(reader);
          break;
        case 8:
          strokeColor = JsonParser.parseColor(reader);
          break;
        case 9:
          strokeWidth = (float) reader.nextDouble();
          break;
        case 10:
          strokeOverFill = reader.nextBoolean();
          break;
        default:
          // selectName does not consume a name it fails to match, so the name and then its value
          // are skipped to keep the reader aligned for the next key.
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // Values gathered above are passed in constructor order, and the last two arguments are always
    // null here.
    return new DocumentData(text, fontName, fontSize, justification, tracking, lineHeight,
        baselineShift, fillColor, strokeColor, strokeWidth, strokeOverFill, null, null);
  }
}
