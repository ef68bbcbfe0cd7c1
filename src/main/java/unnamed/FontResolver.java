package unnamed;

import android.graphics.Typeface;

/**
 * Hands FontAssetManager a typeface, or the asset path of one, for a font family.
 */
public interface FontResolver {
    Typeface loadTypeface(String fontFamily);

    String resolveName(String fontFamily);
}
