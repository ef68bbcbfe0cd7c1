/*
 * Abstract adapters that let a source of int, long or double values act as a standard Iterator of
 * the boxed type. Subclasses supply hasNext and the primitive nextInt, nextLong or nextDouble, and
 * next boxes that result. Each type rejects remove with UnsupportedOperationException, so these
 * iterators cannot change what they walk.
 */
package unnamed;

import java.util.Iterator;

/**
 * Base iterators for boxed primitive types.
 */
public final class PrimitiveIterators2 {

    /**
     * The class only hosts the nested types and is never instantiated.
     */
    private PrimitiveIterators2() {}

    public static abstract class IntIterator implements Iterator<Integer> {
        @Override
        public Integer next() {
            return nextInt();
        }

        public abstract int nextInt();

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public static abstract class LongIterator implements Iterator<Long> {
        @Override
        public Long next() {
            return nextLong();
        }

        public abstract long nextLong();

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public static abstract class DoubleIterator implements Iterator<Double> {
        @Override
        public Double next() {
            return nextDouble();
        }

        public abstract double nextDouble();

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }
}
