package unnamed;

public abstract class AdEventHandler {

    public abstract boolean isReady();

    public abstract boolean isLoaded();

    public abstract boolean handleEvent(UpdateInfo updateInfo);
}
