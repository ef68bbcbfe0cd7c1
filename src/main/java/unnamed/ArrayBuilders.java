/*
 * Three growable builders for int, long and double values. Each appends into an array that starts
 * with 16 slots and doubles when full. toArray copies out just the filled part, so later adds
 * don't change an array already returned.
 */
package unnamed;

import java.util.Arrays;

/**
 * Growable primitive arrays of the stream helpers.
 */
public final class ArrayBuilders {
    private ArrayBuilders() {
    }

    public static final class IntBuilder {
        private int[] values = new int[16];
        private int size;

        public void add(int value) {
            // When the array is full it doubles: the 17th value grows it from 16 to 32 slots and
            // copies the 16 values it holds.
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        public int[] toArray() {
            // With nothing added, this returns a zero-length array.
            return Arrays.copyOf(values, size);
        }
    }

    public static final class LongBuilder {
        private long[] values = new long[16];
        private int size;

        public void accept(long value) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        public long[] toArray() {
            return Arrays.copyOf(values, size);
        }
    }

    public static final class DoubleBuilder {
        private double[] values = new double[16];
        private int size;

        public void add(double value) {
            if (size == values.length) {
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = value;
        }

        public double[] toArray() {
            return Arrays.copyOf(values, size);
        }
    }
}
