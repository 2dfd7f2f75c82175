// Stand-in for the minified library name f2.l_2: the internal modulate of androidx.compose.ui.text.style (TextDrawStyleKt), redone on the public Color API.
package f2

import androidx.compose.ui.graphics.Color

object l_2 {
    /** The color (packed Long) with its alpha multiplied by [alpha]; NaN or 1 and above leave it as it is. */
    @JvmStatic
    fun c(color: Long, alpha: Float): Long {
        if (alpha.isNaN() || alpha >= 1f) return color
        val real = Color(color.toULong())
        return real.copy(alpha = real.alpha * alpha).value.toLong()
    }
}
