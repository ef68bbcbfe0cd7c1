/*
 * Declares a store of AdLoader instances keyed by position id. Its lookups, counts and fetches
 * take a first-screen flag, and alongside them are put, peek, set and clear. The getLoaders and
 * fetchLoader methods accept a loader argument that may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager2 extends AdRegistry {
    String TAG_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
    boolean isLoaded(String posId, boolean isFirstScreen);

    AdLoader getLoader(String posId);

    AdLoader[] getLoaders(String posId, @Nullable AdLoader excludedLoader, boolean isFirstScreen);

    int countLoaders(String posId, boolean isFirstScreen);

    AdLoader fetchLoader(String posId, @Nullable AdLoader callback, boolean isFirstScreen);

    void putLoader(String posId, AdLoader loader);

    AdLoader peekLoader(String posId);

    void clearLoader(String posId);

    void setLoader(String posId, AdLoader loader);

}
