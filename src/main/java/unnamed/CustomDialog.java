/*
 * A Dialog that inflates its layout once at construction and attaches it in onCreate, so callers
 * can reach child views through getContentView before the first show. show and dismiss swallow
 * exceptions from the window system; a failed show is logged only when FeatureFlags reports a
 * debug build.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class CustomDialog extends Dialog {
    public View contentView;
    private boolean stopped;
    private int layoutResId;

    public CustomDialog(Activity activity, int layout) {
        this(activity, R.style.customDialog, layout);
    }

    public CustomDialog(Activity context, int theme, int layout) {
        super(context, theme);
        layoutResId = layout;
        // Inflated with a null parent, so the root's XML layout parameters are not applied at
        // inflation.
        contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }


    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void onStop() {
        // Set before the superclass call and never reset, so isStopped stays true even if the
        // dialog is shown again.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            if (FeatureFlags.isDebug()) {
                Logger3.info(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }
}
