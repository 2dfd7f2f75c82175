// Stand-in for the minified library name v.h0_2: hands on to androidx.compose.foundation.layout.RowScopeInstance.
package v

import androidx.compose.foundation.layout.RowScope
import bridge.ComposeInternals

/** A real RowScope as a [g0_2]. */
class h0_2 internal constructor(real: RowScope) : g0_2, RowScope by real {
    companion object {
        /** RowScopeInstance. */
        @JvmField
        val a = h0_2(ComposeInternals.rowScope())
    }
}
