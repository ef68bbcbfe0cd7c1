/*
 * A single-method interface that combines two doubles into one, usable as a lambda.
 */
package unnamed;

public interface DoubleOperator {
    double apply(double a, double b);
}
