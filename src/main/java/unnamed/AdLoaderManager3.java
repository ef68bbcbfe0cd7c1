/*
 * Declares operations that fetch, load, check, store, register and obtain AdLoader instances keyed
 * by a position string, on top of AdRegistry; the interface itself fixes no caching, preload or
 * validation behavior.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager3 extends AdRegistry {
    AdLoader[] getLoaders(String position, @Nullable AdLoader loader, boolean validate);
    AdLoader getLoader(String position);
    AdLoader loadAd(String position, boolean preload);
    boolean hasLoader(String position);
    void removeLoader(String position);
    void storeLoader(String position, AdLoader loader);
    void registerLoader(String position, AdLoader loader);
    AdLoader obtainLoader(String position, @Nullable AdLoader loader, boolean preload, boolean validate);
}
