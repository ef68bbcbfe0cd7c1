/*
 * Global switches for logging and debug behaviour, both false until some code sets them.
 */
package unnamed;

public class FeatureFlags2 {
    public static boolean logEnabled;
    public static boolean debugEnabled;
}
