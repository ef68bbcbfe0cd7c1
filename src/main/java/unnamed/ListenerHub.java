package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the app context and the SDK configuration the start hands over (AppBootstrap.init), and tells its
 * listeners when the user's info changed (UserInfoRepository).
 */
public final class ListenerHub {
    private static final ListenerHub INSTANCE = new ListenerHub();
    private Context context;
    private AdConfig5 config;
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static ListenerHub getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, AdConfig5 config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void notifyListeners() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
