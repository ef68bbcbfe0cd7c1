/*
 * Singleton exposing one Java-static method whose body does nothing.
 */
package unnamed

object NoOp {
    @JvmStatic
    fun doNothing() {
    }
}
