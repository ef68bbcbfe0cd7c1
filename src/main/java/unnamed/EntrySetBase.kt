package unnamed

/**
 * An abstract Set of map entries whose membership test is delegated to [containsEntry].
 */
internal abstract class EntrySetBase<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {

    /**
     * Checks if the specified entry is contained.
     */
    abstract fun containsEntry(entry: Map.Entry<K, V>): Boolean

    /**
     * Checks if this set contains the specified element.
     */
    final override fun contains(element: E): Boolean = containsEntry(element)
}
