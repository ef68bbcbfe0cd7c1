/*
 * Base type for code that turns a channel string into UpdateInfo and may throw any exception.
 */
package unnamed;

public abstract class Resolver {
    public abstract UpdateInfo resolve(String channel) throws Exception;

}
