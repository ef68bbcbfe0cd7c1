/*
 * Declares how AdLoader instances are stored, looked up, counted, taken and cleared by a string
 * key, with flags for preloading and logging. The interface extends AdRegistry, and fetchLoader
 * and getLoaders accept a preferred loader that may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache2 extends AdRegistry {
    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    AdLoader getLoader(String adId);

    AdLoader[] getLoaders(String s, @Nullable AdLoader preferredLoader, boolean enablePreload);

    void putLoader(String adId, AdLoader loader);

    boolean hasLoader(String adId);

    int countLoaders(String s, boolean enablePreload);

    void clearLoader(String adId);

    void setLoader(String adId, AdLoader loader);

    AdLoader fetchLoader(String s, @Nullable AdLoader preferredLoader, boolean enablePreload, boolean enableLog);

    AdLoader takeLoader(String adId, boolean includePreloaded);

}
