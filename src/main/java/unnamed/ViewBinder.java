/*
 * Separates creating an item view from binding position-indexed data into it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface ViewBinder<T> {
    View createView(Context context);
    void bindView(Context context, int position, T data);
}
