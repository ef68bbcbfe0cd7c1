/*
 * A final class that has no members and cannot be instantiated.
 */
package unnamed;

public final class StaticHolder
{
    private StaticHolder() {
    }
}
