/*
 * Supplies a prebuilt greenrobot EventBus subscriber index, so EventBus can find subscriber
 * methods without reflection. A static block registers the subscriber methods for SplashScreen and
 * MainActivity, each delivered on the main thread. The method names come from StringDecoder.
 * Entries with the extra arguments 0 and true are sticky subscriptions at priority 0. The
 * three-argument entries use the library's defaults.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class EventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriberInfoMap = new HashMap();

    static {
        register(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), BootEventSubscriber.class, ThreadMode.MAIN, 0, true)}));
        register(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), RunnableWrapper.class, ThreadMode.MAIN, 0, true), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ShareEventSubscriber.class, ThreadMode.MAIN), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), LoginEventSubscriber.class, ThreadMode.MAIN, 0, true), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PlayerEventSubscriber.class, ThreadMode.MAIN), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), DownloadEventSubscriber.class, ThreadMode.MAIN, 0, true), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ThemeEventSubscriber.class, ThreadMode.MAIN, 0, true)}));
    }

    private static void register(SubscriberInfo subscriberInfo) {
        // Keyed by subscriber class, so registering the same class again replaces the earlier
        // entry.
        subscriberInfoMap.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override // org.greenrobot.eventbus.meta.SubscriberInfoIndex
    public SubscriberInfo getSubscriberInfo(Class<?> cls) {
        SubscriberInfo subscriberInfo = subscriberInfoMap.get(cls);
        if (subscriberInfo != null) {
            return subscriberInfo;
        }
        return null;
    }
}
