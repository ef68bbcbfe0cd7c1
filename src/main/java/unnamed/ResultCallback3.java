/*
 * Single-method callback that hands its listener a RequestError when a result arrives.
 */
package unnamed;

public interface ResultCallback3 {

    void onResult(RequestError error);
}
