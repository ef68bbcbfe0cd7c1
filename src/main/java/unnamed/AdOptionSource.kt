/*
 * Declares a contracts-DSL effect whose getOption maps a Boolean to a ConditionalEffect, reaching
 * internal Kotlin annotations through the suppressed visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.SinceKotlin
import kotlin.contracts.ConditionalEffect
import kotlin.contracts.Effect
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
interface AdOptionSource : Effect {
    @ExperimentalContracts
    @ContractsDsl
    fun getOption(flag: Boolean): ConditionalEffect
}
