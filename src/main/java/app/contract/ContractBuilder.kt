/*
 * Declares the builder interface whose methods each produce an effect. The three returns variants
 * give scopes that implies can turn into a conditional effect. callsInPlace, called on a function
 * receiver, gives an unconditional effect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.internal.ContractsDsl

@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface ContractBuilder {
    /**
     * 声明正常返回。
     */
    @ContractsDsl public fun returns(): ReturnsScope

    /**
     * 声明正常返回一个与提供的 [value] 相等的值。
     */
    @ContractsDsl public fun returnsValue(value: Any?): ReturnsScope

    /**
     * 声明返回一个不等于 `null` 的值。
     */
    @ContractsDsl public fun returnsNotNull(): ReturnsNotNullScope

    /**
     * 声明接收者的调用次数为指定的 [kind]，默认为 [InvocationKind.UNKNOWN]。
     *
     * @see [SimpleEffect]
     * @see [InvocationKind]
     */
    @ContractsDsl public fun <R> Function<R>.callsInPlace(
        kind: InvocationKind = InvocationKind.UNKNOWN
    ): SimpleEffect
}
