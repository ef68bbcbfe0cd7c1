/*
 * IntCallback base holding its TextView weakly; getView yields null when none was given or it was
 * collected.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewHolder implements IntCallback {
    private WeakReference<TextView> viewRef;

    public WeakTextViewHolder(TextView textView) {
        if (textView != null)
            viewRef = new WeakReference<TextView>(textView);
    }

    @Nullable
    public TextView getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
