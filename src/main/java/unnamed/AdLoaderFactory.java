/*
 * Contract for building a non-null AdLoaderCore from a context and AdParams2.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdLoaderFactory {
    @NonNull
    AdLoaderCore createLoader(@NonNull Context context, @NonNull AdParams2 adParams);
}
