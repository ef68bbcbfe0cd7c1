/*
 * Wraps an AdShowListener, forwarding countdown updates and countdown-view lookups to it and
 * timing each forward. The same listener also goes to the TimedAdViewDelegate constructor and is
 * kept in the public delegate field.
 */
package unnamed;

import android.widget.TextView;

public class TimedAdWrapper extends TimedAdViewDelegate implements AdShowListener {

    public final AdShowListener delegate;

    public TimedAdWrapper(AdShowListener delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public void updateCountdown(int seconds) {
        long start = System.currentTimeMillis();
        // Forwarded unchanged; a null delegate throws NullPointerException here.
        delegate.updateCountdown(seconds);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330496L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getCountdownView() {
        long start = System.currentTimeMillis();
        TextView textView = delegate.getCountdownView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330496L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
