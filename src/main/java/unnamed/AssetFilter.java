/*
 * Abstract predicate that subclasses implement to accept or reject a given BaseOrder.
 */
package unnamed;

public abstract class AssetFilter {
    public AssetFilter() {
    }

    public abstract boolean matches(BaseOrder order);
}
