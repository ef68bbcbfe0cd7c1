/*
 * Registers one ad source description with AdapterRegistry when androidx.startup runs this
 * Initializer. create calls registerAdSource, which registers the TypedParameter that
 * buildAdSourceInfo fills with the BaiduAdsInitializer and AdLoaderFactory4 classes. dependencies
 * returns an empty list, so startup runs nothing first. Each method times its own body and prints
 * the elapsed milliseconds only when they exceed a fixed threshold. The timings nest, so create's
 * figure includes registerAdSource's, which includes buildAdSourceInfo's.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdLoaderFactory4;
import unnamed.AdapterRegistry;
import unnamed.BaiduAdsInitializer;
import unnamed.StringDecoder;
import unnamed.TypedParameter;

public class BaiduSourceInitializer implements Initializer {

    @NonNull
    public Boolean registerAdSource(@NonNull Context context) {
        long start = System.currentTimeMillis();
        AdapterRegistry.registerSourceInfo(buildAdSourceInfo());
        Boolean result = Boolean.TRUE;
        long elapsed = System.currentTimeMillis() - start;
        // 耗时超过阈值时输出
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        long start = System.currentTimeMillis();
        // Example: if building and registering take 3 ms, registerAdSource and this method both
        // measure about 3 ms against the same threshold.
        Boolean result = registerAdSource(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        long start = System.currentTimeMillis();
        // An empty list means no other Initializer has to finish before create.
        List list = Collections.emptyList();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    private TypedParameter buildAdSourceInfo() {
        long start = System.currentTimeMillis();
        // label and name are filled at run time by StringDecoder. targetCode 30001 matches
        // CsjSourceInitializer, while the Gdt and Kuaishou sources use 30002.
        TypedParameter adSourceInfo = new TypedParameter();
        adSourceInfo.label = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceInfo.initializerClass = BaiduAdsInitializer.class;
        adSourceInfo.loaderFactoryClass = AdLoaderFactory4.class;
        adSourceInfo.targetCode = 30001;
        adSourceInfo.name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1708929331192L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceInfo;
    }
}
