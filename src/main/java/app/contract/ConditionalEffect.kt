@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/**
 * 用于描述条件协定效果。
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface ConditionalEffect : Effect
