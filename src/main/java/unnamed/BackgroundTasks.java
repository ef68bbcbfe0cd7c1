package unnamed;

/** The work AppBootstrap leaves to the background after the start: statistics kept from before go out. */
public final class BackgroundTasks {
    private BackgroundTasks() {
    }

    public static void start() {
        ForegroundFlusher.getInstance(AppBootstrap.getApplication()).flush();
    }
}
