/*
 * Maps an ad source name to the classes registered for it in AdapterRegistry and creates instances
 * of them by reflection. createAdapterByName looks up the entry's initializer class and builds an
 * AbstractSdkInitializer from it. loadAd takes such an initializer, uses its getSdkName to find
 * the same entry again, builds that entry's AdLoaderFactory8 and lets the factory create the
 * AdLoader. Each call makes fresh instances through the classes' no-argument constructors, and
 * each failure path returns null instead of throwing. Each method also times itself and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器管理器
 * 用于管理不同的广告加载器
 */
public class AdLoaderManager {


    /**
     * 构建初始化器
     * 根据传入的类，创建初始化器
     *
     * @param initClass 初始化器的类
     * @return 初始化器，创建失败时为 null
     */
    private static AbstractSdkInitializer createInstance(Class<?> initClass) {

        long currentTimeMillis = System.currentTimeMillis();
        AbstractSdkInitializer adSdkManager = null;
        try {
            // A null class skips creation and yields null without reaching the catch.
            if (initClass != null) {
                adSdkManager = (AbstractSdkInitializer) initClass.newInstance();
            }
        } catch (Exception e) {
            adSdkManager = null;
        }

        if (adSdkManager != null) {
            LogHelper.logInfoLocal(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adSdkManager.getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSdkManager);

        }

        long takeTime = System.currentTimeMillis() - currentTimeMillis;
        if (takeTime > 1708929330813L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return adSdkManager;

    }


    /**
     * 根据渠道名称构建广告初始化器
     *
     * @param adSource 依赖广告渠道信息
     * @return 初始化
     */
    public static AbstractSdkInitializer createAdapterByName(String adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        // An unknown source name gives a null entry, which the fall-through below turns into a
        // null initializer.
        TypedParameter typedParameter = AdapterRegistry.getSourceInfo(adSource);
        if (typedParameter != null) {

            AbstractSdkInitializer adapter = createInstance(typedParameter.initializerClass);
            long takeTime = System.currentTimeMillis() - currentTimeMillis;
            if (takeTime > 1708929330813L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return adapter;
        }

        long takeTime = System.currentTimeMillis() - currentTimeMillis;
        if (takeTime > 1708929330813L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return null;
    }


    /**
     * create ad loader by adapter source class
     *
     * @param context         activity
     * @param initializer     adapter
     * @param positionId      ad position config
     * @param adEventListener ad listener
     * @param callback        ad callback
     * @param logTag          log tag
     * @return ad loader
     */
    public static AdLoader loadAd(Context context, AbstractSdkInitializer initializer, PositionConfigBean.PositionConfigItem positionId,
            AdEventListener adEventListener, AdSlotState callback, String logTag) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
        // A null initializer maps to an empty source name, which is then looked up like any other
        // name.
        String source = initializer != null ? initializer.getSdkName() : "";
        TypedParameter typedParameter = AdapterRegistry.getSourceInfo(source);
        AdLoaderFactory8 adLoaderFactory = null;
        if (typedParameter != null) {
            adLoaderFactory = createLoaderCreator(typedParameter.loaderFactoryClass);
        }

        // Null here means either that there is no registry entry or that creating the factory
        // failed. Both cases end in the warning below and a null loader.
        if (adLoaderFactory != null) {
            // The raw logTag is passed on to the factory. The decorated tag built above is used
            // only for this class's own warning.
            AdLoader adLoader = adLoaderFactory.createLoader(
                    context, initializer, positionId, adEventListener, callback, logTag);
            long takeTime = System.currentTimeMillis() - currentTimeMillis;
            if (takeTime > 1708929330813L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            return adLoader;
        }

        LogHelper.logWarn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long takeTime = System.currentTimeMillis() - currentTimeMillis;
        if (takeTime > 1708929330813L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return null;

    }

    private static AdLoaderFactory8 createLoaderCreator(Class<?> loaderFactoryClass) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderFactory8 adLoadCreator = null;
        // A null loaderFactoryClass throws a NullPointerException inside the try, so it is caught
        // and yields null, the same as a failed instantiation.
        try {
            adLoadCreator = (AdLoaderFactory8) loaderFactoryClass.newInstance();
        } catch (Exception e) {
            long takeTime = System.currentTimeMillis() - currentTimeMillis;
            if (takeTime > 1708929330813L) {
                System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long takeTime = System.currentTimeMillis() - currentTimeMillis;
        if (takeTime > 1708929330813L) {
            System.out.println(takeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadCreator;


    }


}
