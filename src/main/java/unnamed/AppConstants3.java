/*
 * Holds a global enabled flag and a group of integer status codes that compile to constants.
 */
package unnamed;

public class AppConstants3 {
    public static final boolean ENABLED = true;

    public interface StatusCode {

        int STATUS_FIVE = 5;
        int STATUS_ZERO = 0;
        int STATUS_SEVEN = 7;
        int STATUS_SIX = 6;
    }

}
