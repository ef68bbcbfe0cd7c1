/*
 * Loads and caches Typefaces for a font family and style name, used when drawing text in a
 * LottieDrawable. createTypeface resolves a family through three steps: the optional delegate's
 * loadTypeface, then the delegate's resolveName as an asset path, then a default path under
 * "fonts/". The result is cached per family name. getTypeface then applies the bold or italic
 * flags found in the style name and caches the result per family and style pair. Asset loading
 * needs the AssetManager of the View that was passed in as the drawable callback.
 */
package unnamed;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import com.airbnb.lottie.utils.Logger;

public class FontAssetManager {
    private final AssetManager assets;
    @Nullable
    private FontResolver delegate;
    /**
     * A single key object that is reset before each lookup, so a cache hit creates no new key.
     */
    private final MutablePair<String> lookupKey = new MutablePair<>();
    private final Map<MutablePair<String>, Typeface> typefaceCache = new HashMap<>();
    private final Map<String, Typeface> typefaceByName = new HashMap<>();
    /**
     * Appended to the family name in the default asset path.
     */
    private String fontExtension = "";

    public FontAssetManager(Drawable.Callback callback, @Nullable FontResolver FontResolver) {
        this.delegate = FontResolver;
        if (!(callback instanceof View)) {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            // Without a View there is no Context to get assets from, so assets stays null and any
            // later asset load has no manager.
            this.assets = null;
            return;
        }
        this.assets = ((View) callback).getContext().getAssets();
    }

    public void setDelegate(@Nullable FontResolver FontResolver) {
        this.delegate = FontResolver;
    }

    private Typeface createTypeface(String str) {
        Typeface typeface = this.typefaceByName.get(str);
        if (typeface != null) {
            return typeface;
        }
        Typeface typeface2 = null;
        FontResolver FontResolver = this.delegate;
        if (FontResolver != null) {
            typeface2 = FontResolver.loadTypeface(str);
        }
        FontResolver FontResolver2 = this.delegate;
        if (FontResolver2 != null && typeface2 == null) {
            String resolveName = FontResolver2.resolveName(str);
            if (resolveName != null) {
                typeface2 = Typeface.createFromAsset(this.assets, resolveName);
            }
        }
        if (typeface2 == null) {
            // For example, family "Roboto" with extension ".ttf" is read from "fonts/Roboto.ttf".
            // The extension is read only here, so changing it has no effect on families already
            // cached.
            typeface2 = Typeface.createFromAsset(this.assets, "fonts/" + str + this.fontExtension);
        }
        this.typefaceByName.put(str, typeface2);
        return typeface2;
    }

    public void setFontExtension(String str) {
        this.fontExtension = str;
    }

    private Typeface applyStyle(Typeface typeface, String str) {
        // The check is case-sensitive: "Bold Italic" gives 3 (BOLD_ITALIC), "Italic" gives 2,
        // "Bold" gives 1, and "bold" or anything else gives 0 (NORMAL).
        boolean contains = str.contains("Italic");
        boolean contains2 = str.contains("Bold");
        int i = 0;
        if (contains && contains2) {
            i = 3;
        } else if (contains) {
            i = 2;
        } else if (contains2) {
            i = 1;
        }
        // A new Typeface is derived only when the loaded one does not already carry the wanted
        // style.
        return typeface.getStyle() == i ? typeface : Typeface.create(typeface, i);
    }

    public Typeface getTypeface(String str, String str2) {
        this.lookupKey.set(str, str2);
        Typeface typeface = this.typefaceCache.get(this.lookupKey);
        if (typeface != null) {
            return typeface;
        }
        Typeface applyStyle = applyStyle(createTypeface(str), str2);
        this.typefaceCache.put(this.lookupKey, applyStyle);
        return applyStyle;
    }
}
