package unnamed;

/** Starts the app's push service (AdConfig5.getAdTypeValue, AppBootstrap.startPush). */
public interface PushStarter {
    void start();
}
