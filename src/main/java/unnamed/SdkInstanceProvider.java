/*
 * Gets the DebugManager from getInstance for a context and returns whatever clearModels yields. It
 * times the call and prints the duration only above a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class SdkInstanceProvider {
    public static DebugManager getSdkInstance(Context context){
        long startTime = System.currentTimeMillis();
                DebugManager result = DebugManager.getInstance(context).clearModels();
long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1708929331587L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
