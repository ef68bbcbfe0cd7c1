/*
 * Contract with paired prepare and release calls, each taking a context and a callback.
 */
package unnamed;

import android.content.Context;

public interface ResourceLoader {
    void prepare(Context context, AlipayAuthCallback alipayAuthCallback);

    void release(Context context, AlipayAuthCallback alipayAuthCallback);
}
