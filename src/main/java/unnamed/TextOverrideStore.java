/*
 * Maps animation text to replacement text for Lottie rendering. resolveText returns a stored
 * replacement when caching is on. Otherwise it asks getText, which by default returns the input
 * unchanged, and stores that answer. setText, removeText and clearCache change the map and ask the
 * attached view or drawable to redraw. The no-argument constructor has neither, so its changes
 * trigger no redraw.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import java.util.HashMap;
import java.util.Map;

public class TextOverrideStore {
    private final Map<String, String> textCache;
    /**
     * When false, resolveText neither reads nor writes the map, so entries from setText are
     * ignored but kept.
     */
    private boolean cacheEnabled;
    @Nullable
    private final LottieAnimationView view;
    @Nullable
    private final LottieDrawable drawable;

    @VisibleForTesting
    public TextOverrideStore() {
        this.textCache = new HashMap<>();
        this.cacheEnabled = true;
        this.view = null;
        this.drawable = null;
    }

    /**
     * At most one of view and drawable is set by the constructors, so this triggers at most one
     * redraw.
     */
    private void invalidateView() {
        if (this.view != null) {
            this.view.invalidate();
        }
        if (this.drawable != null) {
            this.drawable.invalidateSelf();
        }
    }

    public void setText(String input, String output) {
        this.textCache.put(input, output);
        invalidateView();
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public String getDefaultText(String input) {
        return input;
    }

    public String getText(String layerName, String input) {
        // The layer name is ignored here. Subclasses can override this, because resolveText is
        // final and calls it on each cache miss.
        return getDefaultText(input);
    }

    public void removeText(String input) {
        this.textCache.remove(input);
        invalidateView();
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public final String resolveText(String layerName, String input) {
        // With caching on, setText("Hi", "Hello") makes resolveText(layer, "Hi") return "Hello".
        // The key is checked with containsKey, so a stored null is returned as null rather than
        // recomputed.
        if (this.cacheEnabled && this.textCache.containsKey(input)) {
            return this.textCache.get(input);
        }
        String text = getText(layerName, input);
        if (this.cacheEnabled) {
            // A miss is stored too, so later changes in getText are not seen for that input until
            // removeText or clearCache.
            this.textCache.put(input, text);
        }
        return text;
    }

    public void clearCache() {
        this.textCache.clear();
        invalidateView();
    }

    public TextOverrideStore(LottieAnimationView lottieAnimationView) {
        this.textCache = new HashMap<>();
        this.cacheEnabled = true;
        this.view = lottieAnimationView;
        this.drawable = null;
    }

    public TextOverrideStore(LottieDrawable lottieDrawable) {
        this.textCache = new HashMap<>();
        this.cacheEnabled = true;
        this.drawable = lottieDrawable;
        this.view = null;
    }
}
