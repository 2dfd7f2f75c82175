// Stand-in for the minified library name a1.f_2: hands on to androidx.compose.ui.graphics.drawscope.DrawStyle.
package a1

import androidx.compose.ui.graphics.drawscope.DrawStyle

open class f_2(open val real: DrawStyle) {
    override fun equals(other: Any?): Boolean = other is f_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()
}
