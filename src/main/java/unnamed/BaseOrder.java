/*
 * Holds a named order and an optional callback; the two-argument constructor also logs a warning
 * when the order is flagged as deprecated.
 */
package unnamed;

public abstract class BaseOrder {
    public final String orderName;
    public Runnable callback = null;

    public final String getOrderName() {
        return orderName;
    }


    public BaseOrder(String orderName) {
        this.orderName = orderName;
    }

    public BaseOrder(String orderName, boolean isDeprecated) {
        this.orderName = orderName;
        if (isDeprecated) {
            FileDownloadLog.warn(this, "do not handle ORDER any more, %s", orderName);
        }
    }
}
