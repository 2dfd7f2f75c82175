// Stand-in for the minified library name m1.x_2: hands its call on to androidx.compose.ui.layout.materializerOf (LayoutKt).
package m1

import androidx.compose.runtime.SkippableUpdater
import bridge.ComposeInternals
import i0.j_2
import i0.o1_2
import o1.f_2
import androidx.compose.ui.Modifier
import t0.g_2

object x_2 {
    /** materializerOf(modifier): the returned block calls the real materializer with the runtime's composer. */
    @JvmStatic
    fun a(modifier: g_2?): Function3<o1_2<f_2>, j_2, Int, Unit> {
        val materializer = ComposeInternals.materializerOf(modifier?.real ?: Modifier)
        return { updater, composer, changed ->
            materializer.invoke(SkippableUpdater<Any?>(updater.composer.real), composer.real, changed)
        }
    }
}
