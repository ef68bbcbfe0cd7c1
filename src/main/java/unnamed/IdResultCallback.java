/*
 * Single-method callback that receives an id string once it is known.
 */
package unnamed;

public interface IdResultCallback {
    void onIdResult(String id);
}
