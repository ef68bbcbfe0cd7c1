/*
 * Shows an integer countdown value in a TextView held by the WeakTextViewHolder base, formatting
 * the number into its text and hiding the view once the value drops below zero.
 */
package unnamed;

import android.widget.TextView;

public class CountdownTextView extends WeakTextViewHolder {
    public CountdownTextView(TextView view) {
        super(view);
    }

    @Override
    public void onValue(int v) {
        long start = System.currentTimeMillis();
        TextView view = getView();
        if (view != null) {
            view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), v));
        }
        // Runs even when view is null, so ViewUtils.hideView receives whatever getView returned.
        if (v < 0) {
            ViewUtils.hideView(view);
        }

        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1708929330974L) { System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }
}
