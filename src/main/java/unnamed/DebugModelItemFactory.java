/*
 * Builds debug-menu items: createItem() asks the subclass for a new item via newItem() and then
 * attaches the same setting to it.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugModelItemFactory<T extends IDebugModelItemSetting> {
    /**
     * The setting is attached after newItem() returns, so subclasses need not set it themselves.
     */
    public DebugModelItem createItem(T setting) {
        long beginTime = System.currentTimeMillis();
        DebugModelItem<T> item = newItem(setting);
        item.setIDebugModelItemSetting(setting);
        long endTime = System.currentTimeMillis();
        long timeGap = endTime - beginTime;
        if (timeGap > 1708929331591L) {
            System.out.println(timeGap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }
    /**
     * Must return a non-null item; createItem() calls a method on it at once.
     */
    public abstract DebugModelItem<T> newItem(T setting);
}
