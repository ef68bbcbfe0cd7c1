package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Scrolls a content view along with a running animation; a subclass says, for an offset, whether it follows.
 */
public abstract class ViewScrollBase implements ValueAnimator.AnimatorUpdateListener {
    protected View targetView;
    protected int lastValue;

    public ViewScrollBase(@NonNull View view) {
        this.targetView = view;
    }

    public abstract ValueAnimator.AnimatorUpdateListener createUpdateListener(int offset);
}
