/*
 * Registers a TypedParameter naming PangleAdapter and DefaultAdLoaderCreator with AdapterRegistry
 * when androidx.startup calls create. Unlike the other sources, the description is built inline in
 * registerAdSource, which takes no Context. Each method times itself and prints the elapsed
 * milliseconds only past a fixed threshold.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdapterRegistry;
import unnamed.DefaultAdLoaderCreator;
import unnamed.PangleAdapter;
import unnamed.StringDecoder;
import unnamed.TypedParameter;

public class CsjSourceInitializer implements Initializer {

    @NonNull
    public Boolean registerAdSource() {
        long start = System.currentTimeMillis();
        TypedParameter adSourceInfo = new TypedParameter();
        adSourceInfo.label = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.initializerClass = PangleAdapter.class;
        adSourceInfo.loaderFactoryClass = DefaultAdLoaderCreator.class;
        adSourceInfo.targetCode = 30001;
        adSourceInfo.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        // By this point all five fields are set, so the registry receives a complete description.
        AdapterRegistry.registerSourceInfo(adSourceInfo);
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - start;
        // 耗时超过阈值时输出
        if (elapsed > 1708929330431L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long start = System.currentTimeMillis();
        // The Context is dropped here because registerAdSource needs none.
        Boolean result = registerAdSource();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330431L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long start = System.currentTimeMillis();
        // With no prerequisites, startup can run this initializer on its own.
        List list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929330431L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

}
