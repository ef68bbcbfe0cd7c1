/*
 * Shared integer constants for a success status and an error code.
 */
package unnamed;

public class ResultCodes {
    public static final int STATUS_OK = 1;
    public static final int ERROR_CODE = -999;

}
