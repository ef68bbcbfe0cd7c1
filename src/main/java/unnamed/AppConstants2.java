/*
 * Holds fixed app-wide values: a version code, a debug switch set to false, and three key strings
 * decoded when the class is first loaded.
 */
package unnamed;

// 常量初始化
public final class AppConstants2 {
    public static final int VERSION_CODE = 30014;
    public static final boolean DEBUG_ENABLED = false;
    /**
     * Each key is decoded with its own second array during static initialization.
     */
    public static final String KEY_NAME = StringDecoder.decode(new byte[]{(byte)155, (byte)186, (byte)46, (byte)111, (byte)189, (byte)19}, new byte[]{(byte)208, (byte)223, (byte)67, (byte)13});
    public static final String KEY_VALUE = StringDecoder.decode(new byte[]{(byte)161, (byte)31, (byte)76, (byte)203, (byte)98, (byte)82}, new byte[]{(byte)221, (byte)104, (byte)5, (byte)143});
    public static final String KEY_STATUS = StringDecoder.decode(new byte[]{(byte)184, (byte)72, (byte)73, (byte)44, (byte)215, (byte)88}, new byte[]{(byte)200, (byte)35, (byte)36, (byte)66});
}
