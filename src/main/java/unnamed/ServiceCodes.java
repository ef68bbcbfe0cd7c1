/*
 * Named integer constants whose names repeat their values, shared by implementers.
 */
package unnamed;

public interface ServiceCodes {
    public static final int CODE_10102 = 10102;
    public static final int CODE_10103 = 10103;
    public static final int CODE_10129 = 10129;
}
