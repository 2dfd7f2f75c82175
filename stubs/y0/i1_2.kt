// Stand-in for the minified library name y0.i1_2: hands its call on to androidx.compose.ui.graphics.SolidColor.
package y0

import androidx.compose.ui.graphics.SolidColor

class i1_2(override val real: SolidColor) : t_2(real) {
    /** value, as its packed Long. */
    fun b(): Long = real.value.value.toLong()
}
