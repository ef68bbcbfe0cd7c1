/*
 * Fills ComponentRegistry with fixed key-to-implementation entries: registerAll calls registerPair
 * for eight pairs, and registerPair stores each implementation class under its key class's
 * canonical name. Both methods time themselves and print the elapsed milliseconds only when that
 * time exceeds a fixed threshold.
 */
package unnamed;

/**
 * <p> Registers implementation classes under the canonical names of their key classes.
 *
 */
public class ClassMappingRegistry {

    private static void registerPair(Class<?> interfaceClass, Class<?> implClass) {
        long start = System.currentTimeMillis();

        String interfaceName = interfaceClass.getCanonicalName();
        String implName = implClass.getCanonicalName();
        // The key is the canonical name, which Java gives as null for anonymous and local classes.
        ComponentRegistry.register(interfaceName, implClass);

        // Elapsed-time logging
        long elapsed = System.currentTimeMillis() - start;
        // Prints only when the measured milliseconds exceed this constant.
        if (elapsed > 1708929330964L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Must run before anything looks these names up in ComponentRegistry, and calling it again
     * repeats every registration.
     */
    public static void registerAll() {
        long start = System.currentTimeMillis();

        registerPair(AppConfig2.class, DeviceInfoProvider.class);
        registerPair(AdPlatform.class, TimedInitializer.class);
        registerPair(JsBridge.class, ConfigAdapter.class);
        registerPair(UserService.class, TimingAdService.class);
        registerPair(AlipayService.class, WxLoginPayHelper.class);
        registerPair(DialogBridge.class, AlipayBridge.class);
        registerPair(TimedService.class, TimedServiceProxy.class);
        registerPair(StrategyConfig.class, TimedAdSdk.class);

        // Elapsed-time logging
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330964L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
