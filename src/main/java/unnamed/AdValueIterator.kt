/*
 * Float iterator whose next() returns nextFloat(), avoiding boxing for subclasses.
 */
package unnamed

abstract class AdValueIterator : Iterator<Float>, AdValueProvider {
    final override operator fun next(): Float = nextFloat()
    abstract fun nextFloat(): Float
}
