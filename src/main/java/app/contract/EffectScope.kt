@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contract

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/**
 * 描述返回类型时可以在合约内部使用的范围。
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
public interface EffectScope : Effect {

    /**
     * 使当前效果有条件地起作用。
     *
     * @see [ConditionalEffect]
     */
    @ExperimentalContracts
    @ContractsDsl
    public infix fun implies(booleanExpression: Boolean): ConditionalEffect
}
