/*
 * Exposes one Kotlin Function as the payload of a result.
 */
package unnamed;

import kotlin.Function;
import kotlin.SinceKotlin;

@SinceKotlin(version = "1.4")
public interface ResultSupplier {
    Function<?> getPayload();
}
