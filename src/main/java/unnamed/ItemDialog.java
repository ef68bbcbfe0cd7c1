/*
 * Dialog that holds an ItemListener for reporting a chosen ExpandItem. The constructor passes only
 * the context on to Dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ItemDialog extends Dialog {

    /**
     * Callback that receives the ExpandItem the user picks.
     */
    public interface ItemListener{
        void onItemSelected(ExpandItem item);
    }

    /**
     * Starts as null and is replaced on each setListener call.
     */
    private ItemListener listener;

    public ItemDialog(Context context, String type, List<ExpandItem> list) {
        super(context);
    }

    public void setListener(ItemListener listener) {
        long TIME = System.currentTimeMillis();
        this.listener = listener;
        long t = System.currentTimeMillis()-TIME;
        if(t>1708929331588L){ System.out.println(t+StringDecoder.decode(new byte[]{},
                new byte[]{})); }
    }
}
