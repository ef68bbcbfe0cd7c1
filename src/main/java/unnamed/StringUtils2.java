/*
 * Treats both null and a zero-length sequence as empty.
 */
package unnamed;

public final class StringUtils2
{
    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }
}
