// Stand-in for the minified library name v.e_2: hands its call on to androidx.compose.foundation.layout.rememberBoxMeasurePolicy (BoxKt).
package v

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import bridge.ComposeInternals
import i0.j_2

object e_2 {
    @JvmStatic
    fun h(alignment: Alignment, propagateMinConstraints: Boolean, composer: j_2, changed: Int): MeasurePolicy =
        ComposeInternals.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer.real, changed)
}
