/*
 * Abstract holder for the views of one item layout. Subclasses supply the layout resource id and
 * each child view, and the base class keeps a public container reference and an int state that
 * starts as STATE_HIDDEN.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class ItemViewHolder {

    public ViewGroup container;
    private int state = STATE_HIDDEN;

    public static final int STATE_HIDDEN = 0;
    public static final int STATE_VISIBLE = 1;

    /**
     * Only writes the public field; getContainer is abstract, so it returns whatever the subclass
     * chooses, which need not be this value.
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    @NonNull
    public abstract View getContentView();
    /**
     * Returns 0 unless a subclass overrides it.
     */
    public int getPosition() {
        return 0;
    }
    @LayoutRes
    public abstract int getLayoutId();
    public abstract View getRootView();
    public abstract ImageView getIconView();
    public abstract TextView getMessageView();
    public abstract TextView getButtonView();
    public abstract TextView getActionView();
    public abstract ImageView getLeftIcon();
    public abstract ImageView getCloseIcon();
    public abstract ViewGroup getContainer();

}
