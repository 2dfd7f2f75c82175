// Stand-in for the minified library name i0.h_2: hands its call on to androidx.compose.runtime.invalidApplier (ComposablesKt).
package i0

import bridge.ComposeInternals

object h_2 {
    @JvmStatic
    fun c() {
        ComposeInternals.invalidApplier()
    }
}
