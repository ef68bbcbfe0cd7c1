package unnamed;

/** Starts the app's push service (AdConfig5.getPushStarter, AppBootstrap.startPush). */
public interface PushStarter {
    void start();
}
