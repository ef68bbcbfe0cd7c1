/*
 * Keeps one lazily created universal-image-loader instance for ad images, apart from the library's
 * own default singleton.
 */
package unnamed;

/**
 * 广告图片加载器：served 的 universal-image-loader，单独一个实例（由 AdConfigHolder.initImageLoader 配置）
 */
public class ImageLoader extends com.nostra13.universalimageloader.core.ImageLoader {

    private static volatile ImageLoader instance;

    protected ImageLoader() {
    }

    public static ImageLoader getInstance() {
        // The null check runs again under the class lock, so racing threads still create one
        // instance; volatile publishes it fully built.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }
}
