/*
 * Declares one operation that combines two long values into a long.
 */
package unnamed;

public interface LongBinaryOp {
    long apply(long v1, long v2);
}
