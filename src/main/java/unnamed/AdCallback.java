package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A slot's own renderer: makes the view a self-render ad of the given style shows in, instead of the styles of
 * AdViewFactory.
 */
public interface AdCallback {
    NativeAdLayout create(int style, Context context, ViewGroup parent, AdBaseController<?> controller);
}
