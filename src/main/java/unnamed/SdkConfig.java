/*
 * Holds fixed SDK settings: an integer version code, a debug flag set to false, and three strings
 * that StringDecoder.decode produces once when the class is initialized.
 */
package unnamed;

/**
 * 广告 Sdk配置类
 */
public final class SdkConfig {

	// 广告 Sdk版本号
	public static final int sdkVersionCode = 3010103;

	public static final boolean debugEnabled = false;

	public static final String configStringA = StringDecoder.decode(new byte[]{}, new byte[]{});

	public static final String configStringB = StringDecoder.decode(new byte[]{},
			new byte[]{});

	public static final String configStringC = StringDecoder.decode(new byte[]{},
			new byte[]{});

}
