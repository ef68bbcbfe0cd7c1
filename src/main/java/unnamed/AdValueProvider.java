package unnamed;

/**
 * Marks a read-only Kotlin collection type for Java callers (what the Kotlin library's own iterators carry).
 */
public interface AdValueProvider {
}
