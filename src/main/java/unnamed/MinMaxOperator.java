package unnamed;

import com.annimon.stream.function.BiFunction;

import java.util.Comparator;

/**
 * A binary operator that picks one of its two arguments.
 *
 * @param <T> The value type
 */
public interface MinMaxOperator<T> extends BiFunction<T, T, T> {

    /**
     * A factory class for constructing minimum and maximum operators.
     */
    class Factory {

        private Factory() {
        }

        /**
         * Returns an operator that picks the smaller value according to the comparator.
         *
         * @param comparator Used to compare the input data.
         * @param <T> The type of data to be compared
         * @return An operator to perform element-based minimum
         */
        public static <T> MinMaxOperator<T> minBy(Comparator<? super T> comparator){
            Preconditions.checkNotNull(comparator);
            return new MinMaxOperator<T>(){
                @Override
                public T apply(T t1, T t2) {
                    return comparator.compare(t1, t2) > 0 ? t2 : t1;
                }
            };
        }

        /**
         * Returns an operator that picks the larger value according to the comparator.
         *
         * @param comparator Used to compare the input data.
         * @param <T> The type of data to be compared
         * @return An operator to perform element-based maximum
         */
        public static <T> MinMaxOperator<T> maxBy(Comparator<? super T> comparator){
            Preconditions.checkNotNull(comparator);
            return new MinMaxOperator<T>(){
                @Override
                public T apply(T t1, T t2) {
                    return comparator.compare(t1, t2) < 0 ? t2 : t1;
                }
            };
        }
    }

}
