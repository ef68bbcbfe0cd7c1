/*
 * Static helpers for drawing shapes and doing numeric work: buildPath turns a shape's initial
 * point and cubic segments into an android.graphics.Path, and the rest clamp, interpolate,
 * range-check, add points, take an integer floor modulus, and collect matching key paths.
 * buildPath uses the shared static lastPoint as scratch space, so calls to it must not overlap
 * across threads.
 */
package unnamed;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeData;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.List;

public class PathUtils2 {
    /**
     * Scratch point that holds the end of the previous segment while buildPath runs.
     */
    private static final PointF lastPoint = new PointF();

    /**
     * Result takes the divisor's sign, e.g. -7 mod 2 = -7 - 2 * (-4) = 1. A zero divisor throws
     * ArithmeticException.
     */
    private static int floorModInt(int dividend, int divisor) {
        return dividend - divisor * floorDiv(dividend, divisor);
    }

    public static int floorMod(float dividend, float divisor) {
        // Both floats are truncated toward zero before the modulus, e.g. floorMod(-7.9f, 2f) works
        // on -7 and 2 and gives 1.
        return floorModInt((int) dividend, (int) divisor);
    }

    private static int floorDiv(int dividend, int divisor) {
        // Java division truncates, e.g. -7 / 2 gives -3 with remainder -1. The signs differ and
        // the remainder is not zero, so the result becomes -4.
        int quotient = dividend / divisor;
        boolean sameSign = (dividend ^ divisor) >= 0;
        int remainder = dividend % divisor;
        // Round toward negative infinity when the signs differ and the division is inexact
        return !sameSign && remainder != 0 ? quotient - 1 : quotient;
    }

    /**
     * Resets the path, so any earlier contents are lost.
     */
    public static void buildPath(ShapeData shape, Path path) {
        path.reset();
        PointF initialPoint = shape.getInitialPoint();
        path.moveTo(initialPoint.x, initialPoint.y);
        lastPoint.set(initialPoint.x, initialPoint.y);

        for (int i = 0; i < shape.getCurves().size(); ++i) {
            CubicCurveData segment = shape.getCurves().get(i);
            PointF outPoint = segment.getControlPoint1();
            PointF inPoint = segment.getControlPoint2();
            PointF vertex = segment.getVertex();
            // When the first control point equals the previous end point and the second equals the
            // vertex, the curve is a straight line, so lineTo is used instead of cubicTo.
            if (outPoint.equals(lastPoint) && inPoint.equals(vertex)) {
                path.lineTo(vertex.x, vertex.y);
            } else {
                path.cubicTo(outPoint.x, outPoint.y, inPoint.x, inPoint.y, vertex.x, vertex.y);
            }

            lastPoint.set(vertex.x, vertex.y);
        }

        if (shape.isClosed()) {
            path.close();
        }

    }

    public static double clampDouble(double value, double min, double max) {
        // If min is greater than max, the result is always min.
        return Math.max(min, Math.min(max, value));
    }

    public static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static PointF addPoints(PointF first, PointF second) {
        return new PointF(first.x + second.x, first.y + second.y);
    }

    public static float clampFloat(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static void addMatchingPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath, DownloadServiceInterface content) {
        if (keyPath.matches(content.getName(), depth)) {
            // Extends the partial key path with the content's name and resolves it to that content
            // before adding it.
            accumulator.add(currentPartialKeyPath.addKey(content.getName()).resolve(content));
        }

    }

    public static float lerpFloat(float start, float end, @FloatRange(from = 0.0, to = 1.0) float fraction) {
        return start + fraction * (end - start);
    }

    public static int lerpInt(int start, int end, @FloatRange(from = 0.0, to = 1.0) float fraction) {
        // The float result is truncated toward zero, e.g. lerpInt(0, 10, 0.55f) gives 5.5 and then
        // 5.
        return (int) (start + fraction * (end - start));
    }

    public static boolean isInRange(float value, float min, float max) {
        boolean inRange;
        // Both bounds are inclusive, and a NaN value gives false.
        if (value >= min && value <= max) {
            inRange = true;
        } else {
            inRange = false;
        }

        return inRange;
    }

    public static double lerpDouble(double start, double end, @FloatRange(from = 0.0, to = 1.0) double fraction) {
        return start + fraction * (end - start);
    }
}
