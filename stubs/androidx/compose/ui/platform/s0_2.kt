// Stand-in for the minified library name androidx.compose.ui.platform.s0_2: hands its calls on to androidx.compose.ui.platform.CompositionLocalsKt.
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

object s0_2 {
    @JvmStatic
    fun e(): ProvidableCompositionLocal<Density> = LocalDensity

    @JvmStatic
    fun j(): ProvidableCompositionLocal<LayoutDirection> = LocalLayoutDirection

    @JvmStatic
    fun n(): ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
}
