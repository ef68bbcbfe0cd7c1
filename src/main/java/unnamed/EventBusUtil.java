/*
 * Static helpers over the default EventBus instance. postEvent wraps an int item type in a new
 * PresetStringList event and posts it to the subscribers of that event type. register and
 * unregister add a subscriber to the same bus or remove it.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {
    public static void postEvent(int itemType) {
        long nanoTime = System.currentTimeMillis();
        EventBus.getDefault().post(new PresetStringList(itemType));
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929331076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void register(Object target) {
        long nanoTime = System.currentTimeMillis();
        EventBus.getDefault().register(target);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929331076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void unregister(Object target) {
        long nanoTime = System.currentTimeMillis();
        EventBus.getDefault().unregister(target);
        long elapsed = System.currentTimeMillis() - nanoTime;
        if (elapsed > 1708929331076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
