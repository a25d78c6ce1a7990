/*
 * Private inline-only contract entry point that takes a ContractBuilder lambda; its empty body
 * never invokes that lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl
import kotlin.internal.InlineOnly

@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
@InlineOnly
private inline fun contract(builder: ContractBuilder.() -> Unit) {}
