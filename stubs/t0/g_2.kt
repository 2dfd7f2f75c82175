// Stand-in for the minified library name t0.g_2: hands its calls on to androidx.compose.ui.Modifier.
package t0

import androidx.compose.ui.Modifier

open class g_2(val real: Modifier) {
    /** then(other). */
    fun k0(other: g_2): g_2 = g_2(real.then(other.real))

    override fun equals(other: Any?): Boolean = other is g_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    /** Modifier.Companion, the empty modifier. */
    class a_2 internal constructor() : g_2(Modifier)

    companion object {
        @JvmField
        val k = a_2()
    }
}
