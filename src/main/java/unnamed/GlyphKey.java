/*
 * Immutable glyph record holding its shape groups, character, metrics and font names, hashed by
 * character, font family and font name only.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeGroup;

import androidx.annotation.RestrictTo;

import java.util.List;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class GlyphKey {
    private final List<ShapeGroup> items;
    private final char symbol;
    private final double advance;
    private final double fontSize;
    private final String fontName;
    private final String fontFamily;

    public GlyphKey(List<ShapeGroup> items, char symbol, double advance, double fontSize, String fontName, String fontFamily) {
        this.items = items;
        this.symbol = symbol;
        this.advance = advance;
        this.fontSize = fontSize;
        this.fontName = fontName;
        this.fontFamily = fontFamily;
    }

    // Standard 31-multiplier hash that expands to 961*symbol + 31*fontFamily.hashCode() +
    // fontName.hashCode() with int wraparound. A null family or name throws NullPointerException.
    // The method is static, so callers can compute a key's hash without building one.
    public static int computeHash(char symbol, String fontFamily, String fontName) {
        int result = 0;
        result = 31 * result + symbol;
        result = 31 * result + fontFamily.hashCode();
        result = 31 * result + fontName.hashCode();
        return result;
    }

    public double getFontSize() {
        return fontSize;
    }

    @Override public int hashCode() {
        return computeHash(symbol, fontFamily, fontName);
    }

    public List<ShapeGroup> getItems() {
        return items;
    }

}
