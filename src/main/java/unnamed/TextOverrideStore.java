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

    private void invalidateView() {
        if (this.view != null) {
            this.view.invalidate();
        }
        if (this.drawable != null) {
            this.drawable.invalidateSelf();
        }
    }

    public void setText(String str, String str2) {
        this.textCache.put(str, str2);
        invalidateView();
    }

    public void setCacheEnabled(boolean z) {
        this.cacheEnabled = z;
    }

    public String getDefaultText(String str) {
        return str;
    }

    public String getText(String str, String str2) {
        return getDefaultText(str2);
    }

    public void removeText(String str) {
        this.textCache.remove(str);
        invalidateView();
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public final String resolveText(String str, String str2) {
        String str3;
        if (this.cacheEnabled && this.textCache.containsKey(str2)) {
            return this.textCache.get(str2);
        }
        String text = getText(str, str2);
        if (this.cacheEnabled) {
            this.textCache.put(str2, text);
            str3 = text;
        } else {
            str3 = text;
        }
        return str3;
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
