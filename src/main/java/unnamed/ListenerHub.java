package unnamed;

import android.content.Context;

/** Keeps the app context and the SDK configuration the start hands over (AppBootstrap.init). */
public final class ListenerHub {
    private static final ListenerHub INSTANCE = new ListenerHub();
    private Context context;
    private AdConfig5 config;

    public static ListenerHub getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, AdConfig5 config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }
}
