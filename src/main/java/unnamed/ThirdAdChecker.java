package unnamed;

import android.content.Context;

/** The end of AdGate's chain: a text no handler took is logged and left unhandled. */
public class ThirdAdChecker extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String text) {
        LogHelper.logWarn(getClass().getSimpleName(), text);
        return false;
    }
}
