/*
 * Mutable data holder with public fields for a piece of text, its style and font settings, and its
 * content both whole and as a list of lines. It adds no behaviour to BaseModel2.
 */
package unnamed;

import java.util.List;

public class TextDocument extends BaseModel2 {
    public String justification;
    public String baseline;
    public boolean bold;
    public boolean italic;

    public boolean underline;
    public String fontStyle;
    public String fillColor;
    public String strokeColor;
    public Long fontSize;
    public boolean visible;
    public String fontFamily;
    public String fontName;
    public String text;
    public List<String> lines;
}
