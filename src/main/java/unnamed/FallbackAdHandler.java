/*
 * A chain handler whose canHandle returns false for every context and ad key without reading
 * either argument.
 */
package unnamed;

import android.content.Context;

public class FallbackAdHandler extends ChainHandler {
    @Override
    public boolean canHandle(Context context, String adKey) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1708929330904L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
