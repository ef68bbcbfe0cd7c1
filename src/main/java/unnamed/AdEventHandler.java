/*
 * Declares two boolean queries and an UpdateInfo callback for subclasses to implement.
 */
package unnamed;

public abstract class AdEventHandler {

    public abstract boolean isProgressShown();

    public abstract boolean isSkipDialog();

    public abstract boolean handleEvent(UpdateInfo updateInfo);
}
