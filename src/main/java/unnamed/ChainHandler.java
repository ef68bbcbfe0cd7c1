package unnamed;

import android.content.Context;

/** A link of AdGate's chain: a text the handler can handle stops there, any other goes on to the next link. */
public abstract class ChainHandler {
    private ChainHandler next;

    public void setNext(ChainHandler next) {
        this.next = next;
    }

    public boolean handle(Context context, String text) {
        return canHandle(context, text) || next != null && next.handle(context, text);
    }

    public abstract boolean canHandle(Context context, String text);
}
