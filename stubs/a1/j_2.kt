// Stand-in for the minified library name a1.j_2: hands its calls on to androidx.compose.ui.graphics.drawscope.Stroke.
package a1

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import y0.j1_2
import y0.k1_2

class j_2(override val real: Stroke) : f_2(real) {
    /** cap, as the Int of y0.j1_2. */
    fun b(): Int = j1_2.of(real.cap)

    /** join, as the Int of y0.k1_2. */
    fun c(): Int = k1_2.of(real.join)

    /** miter. */
    fun d(): Float = real.miter

    /** pathEffect. */
    fun e(): PathEffect? = real.pathEffect

    /** width. */
    fun f(): Float = real.width
}
