/*
 * An abstract AnimationListener that keeps the latest progress from onProgress in the public value
 * field. ASPECT_RATIO is 1920/1080, about 1.778.
 */
package unnamed;

public abstract class ValueHolder2 implements AnimationListener {
    public float value;

    public static final float ASPECT_RATIO = 1920.0f / 1080.0f;

    @Override
    public void onProgress(float curProgress) {
        long s0 = System.currentTimeMillis();
        value = curProgress;
        long s1 = System.currentTimeMillis();
        long d = s1 - s0;
        if (d > 1708929330973L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
