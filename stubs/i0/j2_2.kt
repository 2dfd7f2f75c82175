// Stand-in for the minified library name i0.j2_2: hands its calls on to androidx.compose.runtime.Updater.
package i0

import androidx.compose.runtime.Updater

object j2_2 {
    /** Updater(composer): the updater is the composer itself. */
    @JvmStatic
    fun a(composer: j_2): j_2 = composer

    /** Updater.set(value, setter). */
    @JvmStatic
    fun b(updater: j_2, value: Any?, setter: (Any?, Any?) -> Unit) =
        Updater<Any?>(updater.real).set(value, setter)
}
