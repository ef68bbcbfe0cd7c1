package unnamed;

/**
 * Keys derived from a position id.
 */
public class AdPositionUtils {
    /** The key of the rules that govern a position's use of the shared ad pool. */
    public static String getRuleKey(String positionId) {
        return positionId;
    }
}
