/*
 * Callback that receives a single DebugModelItem or subtype.
 */
package unnamed;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public interface ItemCallback<T extends DebugModelItem> {
    void accept(T t);
}
