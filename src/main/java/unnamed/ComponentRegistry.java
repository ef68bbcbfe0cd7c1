/*
 * Two-phase static registry: register records a key-to-class mapping, and initAll then creates
 * each class once through its no-argument constructor, gives it the Application and stores it
 * under the same key for getComponent. Each operation times itself and prints the elapsed
 * milliseconds only when they exceed SHOW_LOG_THRESHOLD.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ComponentRegistry {
    private static final long SHOW_LOG_THRESHOLD = 1708929331101L;

    private static final Map<String, Class<?>> classRegistry = new HashMap<>();
    private static final Map<String, ApplicationProvider> instanceRegistry = new HashMap<>();

    public static void initAll(Application application) {

        long currentTime = System.currentTimeMillis();
        // Once any instance exists, initAll returns at once, so classes registered after that are
        // never created. If every creation failed, the map stays empty and a later call tries
        // again.
        if (!instanceRegistry.isEmpty()) {

            long elapsed = System.currentTimeMillis() - currentTime;

            if (elapsed > SHOW_LOG_THRESHOLD) {
                String warnStr = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(warnStr);
            }
            return;
        }

        Set set = classRegistry.entrySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String componentKey = (String) entry.getKey();
            Class componentClass = (Class) entry.getValue();
            ApplicationProvider instance= null;
            // Any exception, including a failed cast to ApplicationProvider, is logged and that
            // entry is skipped, so one bad class does not stop the others.
            try {
                instance = ( ApplicationProvider ) componentClass.newInstance();
            } catch (Exception e) {
                LogHelper.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + componentClass + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if(instance != null) {
                instance.setApplication(application);
                instanceRegistry.put(componentKey, instance);
            }

        }

        long costTime = System.currentTimeMillis() - currentTime;

        if (costTime > SHOW_LOG_THRESHOLD) {
            String warnStr2 = costTime + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(warnStr2);
        }
    }

    @Nullable
    public static <T extends ApplicationProvider> T getComponent(Class<T> componentKey) {
        long startTime = System.currentTimeMillis();
        // The lookup uses the class's canonical name, so a component is found only if it was
        // registered under exactly that string. The result is null before initAll or when nothing
        // matches.
        ApplicationProvider component = instanceRegistry.get(componentKey.getCanonicalName());
        ApplicationProvider result = (T) (component != null ? component : null);

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > SHOW_LOG_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return (T) result;
    }

    public static void register(String componentKey, Class<?> componentClass) {
        long currentTime = System.currentTimeMillis();
        // Registering an existing key replaces the earlier class.
        classRegistry.put(componentKey, componentClass);
        long cost = System.currentTimeMillis() - currentTime;

        if ( cost > SHOW_LOG_THRESHOLD) {
            String message = cost + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }
}
