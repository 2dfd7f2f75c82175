// Stand-in for the minified library name v.k_2: hands its call on to androidx.compose.foundation.layout.columnMeasurePolicy (ColumnKt).
package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import bridge.ComposeInternals
import i0.j_2

object k_2 {
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: j_2, changed: Int): MeasurePolicy =
        ComposeInternals.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer.real, changed)
}
