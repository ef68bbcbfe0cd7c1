package unnamed;

import android.content.Context;
import android.text.TextUtils;

/** The head of AdGate's chain: an empty text is handled (there is nothing to do). */
public class DefaultAdChecker extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String text) {
        return TextUtils.isEmpty(text);
    }
}
