/*
 * Maps one double to another; its single method lets a lambda implement it.
 */
package unnamed;

public interface DoubleTransform {
    double apply(double value);
}
