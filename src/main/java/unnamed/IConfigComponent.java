package unnamed;

/**
 * The config module's component: loads the app's remote config and tells its channel and media id.
 */
public interface IConfigComponent {

    void initConfig();

    String getChannelCode();

    String getMediaId();
}
