// Stand-in for the minified library name y0.t_2: hands on to androidx.compose.ui.graphics.Brush.
package y0

import androidx.compose.ui.graphics.Brush

open class t_2(open val real: Brush) {
    override fun equals(other: Any?): Boolean = other is t_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
