// Stand-in for the minified library name v.f0_2: hands its call on to androidx.compose.foundation.layout.rowMeasurePolicy (RowKt).
package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import bridge.ComposeInternals
import i0.j_2

object f0_2 {
    @JvmStatic
    fun a(
        horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical,
        composer: j_2,
        changed: Int,
    ): MeasurePolicy =
        ComposeInternals.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer.real, changed)
}
