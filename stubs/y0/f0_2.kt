// Stand-in for the minified library name y0.f0_2: hands its call on to androidx.compose.ui.graphics.toArgb (ColorKt).
package y0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object f0_2 {
    /** Color.toArgb(), the color given as its packed Long. */
    @JvmStatic
    fun j(color: Long): Int = Color(color.toULong()).toArgb()
}
