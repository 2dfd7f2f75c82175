// Stand-in for the minified library name d0.y0_2: hands its calls on to androidx.compose.material.MaterialTheme.
package d0

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import i0.j_2

class y0_2 private constructor() {
    /** MaterialTheme.colors, lowered form. */
    fun a(composer: j_2, changed: Int): Colors {
        var colors: Colors? = null
        val content: @Composable () -> Unit = { colors = Colors(MaterialTheme.colors) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer.real, 0)
        return colors!!
    }

    /** MaterialTheme.typography, lowered form. */
    fun c(composer: j_2, changed: Int): Typography {
        var typography: Typography? = null
        val content: @Composable () -> Unit = { typography = Typography(MaterialTheme.typography) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer.real, 0)
        return typography!!
    }

    /** androidx.compose.material.Colors; each color as its packed Long. */
    class Colors(val real: androidx.compose.material.Colors) {
        /** onPrimary. */
        fun e(): Long = real.onPrimary.value.toLong()

        /** secondary. */
        fun j(): Long = real.secondary.value.toLong()

        /** surface. */
        fun l(): Long = real.surface.value.toLong()
    }

    /** androidx.compose.material.Typography. */
    class Typography(val real: androidx.compose.material.Typography) {
        /** h6. */
        fun j(): TextStyle = real.h6
    }

    companion object {
        /** MaterialTheme. */
        @JvmField
        val a = y0_2()
    }
}
