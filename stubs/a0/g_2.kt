// Stand-in for the minified library name a0.g_2: hands its call on to androidx.compose.foundation.shape.RoundedCornerShape (RoundedCornerShapeKt).
package a0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object g_2 {
    /** RoundedCornerShape(size: Dp), the size given as the raw Float of a Dp. */
    @JvmStatic
    fun c(size: Float): RoundedCornerShape = RoundedCornerShape(Dp(size))
}
