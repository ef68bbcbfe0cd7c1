package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog that stores a listener which receives a selected string through OnSelectListener.
 */
public class OptionDialog extends Dialog {
    private OnSelectListener listener;

    /**
     * The title argument is not passed to Dialog here; the dialog is built from the context alone.
     */
    public OptionDialog(Context context, String title) {
        super(context);
    }

    public void setListener(OnSelectListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929331587L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Receives the chosen value as a string.
     */
    public interface OnSelectListener {
        void onSelect(String value);
    }
}
