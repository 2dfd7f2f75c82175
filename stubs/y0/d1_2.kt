// Stand-in for the minified library name y0.d1_2: hands its call on to androidx.compose.ui.graphics.ShaderBrush.
package y0

import android.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

class d1_2(override val real: ShaderBrush) : t_2(real) {
    /** createShader(size), the size given as its packed Long. */
    fun b(size: Long): Shader = real.createShader(x0.l_2.c(size).real)
}
