/*
 * Single test on ad parameters, which are declared non-null.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Filter {
    boolean test(@NonNull AdParams2 params);
}
