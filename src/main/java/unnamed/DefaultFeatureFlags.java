/*
 * Stub SDK initializer that keeps no state: it reports itself initialized, refuses every init
 * request and every code type, and does nothing when asked to initialize. The only value it
 * produces is the SDK name, which comes from StringDecoder.
 */
package unnamed;

import android.content.Context;

public class DefaultFeatureFlags extends AbstractSdkInitializer {

    @Override
    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330867L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true whether or not initSdk has ever been called, because there is nothing to
        // set up.
        return true;
    }

    @Override
    public boolean canInit(int i) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330867L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns false for every value of i, so this initializer never asks to be started.
        return false;
    }

    @Override
    public void initSdk(Context context, AdConfig5 adConfig) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330867L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSdkName() {
        long startTime = System.currentTimeMillis();
        // The name is decoded on each call rather than stored in a field.
        String sdkName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330867L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkName;
    }

    @Override
    public boolean isCodeAllowed(int type) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1708929330867L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Rejects every type, with no exception.
        return false;
    }

}
