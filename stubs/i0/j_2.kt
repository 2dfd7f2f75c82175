// Stand-in for the minified library name i0.j_2: hands each call on to androidx.compose.runtime.Composer.
package i0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

/** The runtime's [Composer] under the members the lowered code calls. */
class j_2(val real: Composer) {
    fun p(key: Int): j_2 {
        val started = real.startRestartGroup(key)
        return if (started === real) this else j_2(started)
    }

    fun t(): Boolean = real.skipping

    fun A() = real.skipToGroupEnd()

    @Suppress("DEPRECATION")
    fun e(key: Int) = real.startReplaceableGroup(key)

    @Suppress("DEPRECATION")
    fun K() = real.endReplaceableGroup()

    fun s() = real.startReusableNode()

    fun L() = real.endNode()

    fun m(): Boolean = real.inserting

    fun r(factory: () -> Any?) = real.createNode(factory)

    fun F() = real.useNode()

    fun u() = real.disableReusing()

    fun i() = real.enableReusing()

    fun w(): Applier<*> = real.applier

    @OptIn(InternalComposeApi::class)
    fun <T> v(local: CompositionLocal<T>): T = real.consume(local)

    fun O(value: Any?): Boolean = real.changed(value)

    fun j(value: Int): Boolean = real.changed(value)

    fun f(): Any? = real.rememberedValue()

    fun G(value: Any?) = real.updateRememberedValue(value)

    fun y(): m1_2? = real.endRestartGroup()?.let { m1_2(it) }

    override fun equals(other: Any?): Boolean = other is j_2 && other.real === real

    override fun hashCode(): Int = real.hashCode()
}
