/*
 * Groups integer error codes; the nested Codes holds the timeout code.
 */
package unnamed;

public interface ErrorCodes {
    interface Codes {
        int ERROR_CODE_TIMEOUT = 10005;
    }
}
