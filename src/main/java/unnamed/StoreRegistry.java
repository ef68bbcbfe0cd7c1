/*
 * Lazy singleton that creates and caches one AlarmScheduler per non-empty id, naming each by
 * package name, separator and id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class StoreRegistry {

    private static StoreRegistry instance = null;
    private static final String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
    private HashMap<String, AlarmScheduler> stores;
    private Context appContext;

    private StoreRegistry(Context context) {
        stores = new HashMap<String, AlarmScheduler>();
        // The application context is preferred so cached schedulers keep a long-lived context; the
        // given context is used only when it is null.
        appContext = context.getApplicationContext();

        if (appContext == null)
            appContext = context;
    }

    public static StoreRegistry getInstance(Context context) {
        if (instance == null)
            instance = new StoreRegistry(context);

        return instance;
    }

    @Nullable
    public AlarmScheduler getStore(String id) {
        if (TextUtils.isEmpty(id))
            return null;

        // Locking the map makes callers asking for one id share one scheduler.
        synchronized (stores) {
            AlarmScheduler store = stores.get(id);

            if (store == null) {
                store = new AlarmScheduler(appContext, appContext.getPackageName() + separator + id);
                stores.put(id, store);
            }

            return store;
        }
    }
}
