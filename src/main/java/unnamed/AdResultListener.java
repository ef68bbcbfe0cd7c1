/*
 * Callback contract with one method that receives a non-null AdParams2 item.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdResultListener {
    void onFooterStarted(@NonNull AdParams2 adItem);
}
