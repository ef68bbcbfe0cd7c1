/*
 * Two public string constants, each set once when the class loads, from StringDecoder.decode.
 */
package unnamed;

public class Constants6 {
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[0], new byte[0]);
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[0], new byte[0]);
}
