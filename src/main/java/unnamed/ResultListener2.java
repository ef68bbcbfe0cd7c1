/*
 * A single-method callback that receives an AnimationCallback, usable as a lambda.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(AnimationCallback callback);
}
