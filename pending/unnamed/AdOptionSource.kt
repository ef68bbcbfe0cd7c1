@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
interface AdOptionSource : AdOptionBase {
    @ExperimentalContracts
    @ContractsDsl
    fun getOption(flag: Boolean): AdOption
}
