/*
 * Holds fixed build values: a request code, a debug flag set to false, and three strings decoded
 * once from byte arrays when the class loads.
 */
package unnamed;

public final class Constants7 {
    
    /**
     * 请求码
     */
    public static final int REQUEST_CODE = 30001;
    
    /**
     * 调试模式
     */
    public static final boolean DEBUG = false;
    
    public static final String APPLICATION_ID = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String BUILD_TYPE = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String VERSION_NAME = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
}
