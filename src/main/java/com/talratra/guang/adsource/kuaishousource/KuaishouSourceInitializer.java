/*
 * Registers a TypedParameter naming KuaishouSdkInitializer and AdLoaderFactoryImpl with
 * AdapterRegistry when androidx.startup calls create. create delegates to registerAdSource, which
 * passes the result of newAdSourceInfo to the registry and returns TRUE. dependencies is empty, so
 * no other initializer runs first. Each method wraps its body in a millisecond timer and prints
 * only when the elapsed time exceeds a fixed threshold. The timers nest, so a slow newAdSourceInfo
 * raises all three figures.
 */
package com.talratra.guang.adsource.kuaishousource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactoryImpl;
import unnamed.AdapterRegistry;
import unnamed.KuaishouSdkInitializer;
import unnamed.StringDecoder;
import unnamed.TypedParameter;

public class KuaishouSourceInitializer implements Initializer {

    /**
     * Builds a new description on each call. label and name come from StringDecoder at run time,
     * not from constants.
     */
    private TypedParameter newAdSourceInfo() {
        long start = System.currentTimeMillis();
        TypedParameter adSourceInfo = new TypedParameter();
        adSourceInfo.label = StringDecoder.decode(new byte[]{},
                new byte[]{});
        adSourceInfo.initializerClass = KuaishouSdkInitializer.class;
        adSourceInfo.loaderFactoryClass = AdLoaderFactoryImpl.class;
        // targetCode 30002 is the same value GdtSourceInitializer uses.
        adSourceInfo.targetCode = 30002;
        adSourceInfo.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        // 耗时超过阈值时输出
        if (elapsed > 1708929330396L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long start = System.currentTimeMillis();
        // Example: if registration takes 2 ms, this method and registerAdSource each measure about
        // 2 ms and compare it with the same threshold.
        Boolean result = registerAdSource(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330396L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long start = System.currentTimeMillis();
        // An empty list places no ordering constraint on this initializer.
        List list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330396L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @NonNull
    public Boolean registerAdSource(@NonNull Context context) {
        long start = System.currentTimeMillis();
        AdapterRegistry.registerSourceInfo(newAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330396L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
