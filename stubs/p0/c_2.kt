// Stand-in for the minified library name p0.c_2: hands its call on to androidx.compose.runtime.internal.composableLambdaInstance (ComposableLambdaKt).
package p0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import i0.j_2
import kotlin.jvm.internal.FunctionBase

@Suppress("UNCHECKED_CAST")
object c_2 {
    /**
     * composableLambdaInstance(key, tracked, block) for a lowered block of 2 to 5 parameters (the last two being
     * composer and changed). The runtime calls a forwarder of the same arity, which hands the block the
     * stand-in forms of its arguments and the runtime's changed bits unchanged.
     */
    @JvmStatic
    fun c(key: Int, tracked: Boolean, block: Any): Any = when (block) {
        is Function5<*, *, *, *, *, *> -> {
            val lowered = block as Function5<Any?, Any?, Any?, j_2, Int, Any?>
            OfArity(5, composableLambdaInstance(key, tracked) { p1: Any?, p2: Any?, p3: Any?, composer: Composer, changed: Int ->
                lowered(adapt(p1), adapt(p2), adapt(p3), j_2(composer), changed)
                Unit
            })
        }
        is Function4<*, *, *, *, *> -> {
            val lowered = block as Function4<Any?, Any?, j_2, Int, Any?>
            OfArity(4, composableLambdaInstance(key, tracked) { p1: Any?, p2: Any?, composer: Composer, changed: Int ->
                lowered(adapt(p1), adapt(p2), j_2(composer), changed)
                Unit
            })
        }
        is Function3<*, *, *, *> -> {
            val lowered = block as Function3<Any?, j_2, Int, Any?>
            OfArity(3, composableLambdaInstance(key, tracked) { p1: Any?, composer: Composer, changed: Int ->
                lowered(adapt(p1), j_2(composer), changed)
                Unit
            })
        }
        is Function2<*, *, *> -> {
            val lowered = block as Function2<j_2, Int, Any?>
            composableLambdaInstance(key, tracked) { composer: Composer, changed: Int ->
                lowered(j_2(composer), changed)
                Unit
            }
        }
        else -> throw IllegalArgumentException("Not a lowered composable block: $block")
    }

    /** The stand-in form of a value the runtime passes to a composable lambda. */
    private fun adapt(value: Any?): Any? = when (value) {
        is RowScope -> v.h0_2(value)
        else -> value
    }
}

/**
 * The runtime's lambda under the arity of the lowered block: a Kotlin cast to a function type checks the arity, and
 * the runtime's lambda reports 2 whatever its parameters. Calls pass straight on to it.
 */
@Suppress("UNCHECKED_CAST")
private class OfArity(override val arity: Int, private val real: ComposableLambda) :
    FunctionBase<Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?> {
    private fun composer(value: Any?): Composer = if (value is j_2) value.real else value as Composer

    override fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = real.invoke(p1, composer(composer), changed as Int)

    override fun invoke(p1: Any?, p2: Any?, composer: Any?, changed: Any?): Any? =
        real.invoke(p1, p2, composer(composer), changed as Int)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, composer: Any?, changed: Any?): Any? =
        real.invoke(p1, p2, p3, composer(composer), changed as Int)
}
