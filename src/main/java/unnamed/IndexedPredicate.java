/*
 * A test on an element that also receives the element's position. Predicates.of adapts an
 * ObjectPredicate by ignoring the index.
 */
package unnamed;

public interface IndexedPredicate<T>
{
    class Predicates
    {
        private Predicates()
        {
        }

        public static <T> IndexedPredicate<T> of(ObjectPredicate<? super T> predicate)
        {
            // The null check runs once, at creation, not on each match.
            Preconditions.requireNonNull(predicate);
            return new IndexedPredicate<T>()
            {
                @Override public boolean matchesAt(int index, T instance)
                {
                    return predicate.test(instance);
                }
            };
        }
    }

    boolean matchesAt(int index, T instance);
}
