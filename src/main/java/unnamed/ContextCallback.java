/*
 * A one-method callback whose implementers receive a Context and an AdParams2, both marked
 * non-null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 上下文和广告原始参数获取回调
 */
public interface ContextCallback {
    void onResult(@NonNull Context context, @NonNull AdParams2 originalAdParams);
}
