/*
 * Holds a font's family, style, path and size, all fixed at construction, plus one mutable
 * Typeface slot that starts null and is filled later through setTypeface.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

/**
 * 字体描述值对象
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class FontSpec {
    private final String family;
    private final String style;
    private final String path;
    private final float size;
    /**
     * The only non-final field; it stays null until setTypeface is called, and can be set back to
     * null, so callers of getTypeface must check for null.
     */
    @Nullable
    private Typeface typeface;

    public FontSpec(String family, String style, String path, float size) {
        this.family = family;
        this.style = style;
        this.path = path;
        this.size = size;
    }

    public String getFamily() {
        return this.family;
    }

    public String getPath() {
        return this.path;
    }

    public float getSize() {
        return this.size;
    }

    /**
     * 设置已加载的字体
     */
    public void setTypeface(@Nullable Typeface value) {
        this.typeface = value;
    }

    public String getStyle() {
        return this.style;
    }

    @Nullable
    public Typeface getTypeface() {
        return this.typeface;
    }
}
