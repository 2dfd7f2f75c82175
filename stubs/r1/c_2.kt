// Stand-in for the minified library name r1.c_2: hands its call on to androidx.compose.ui.res.painterResource (PainterResources_androidKt).
package r1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import i0.j_2

object c_2 {
    /** painterResource(id). */
    @JvmStatic
    fun d(id: Int, composer: j_2, changed: Int): Painter {
        var painter: Painter? = null
        val content: @Composable () -> Unit = { painter = painterResource(id) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer.real, 0)
        return painter!!
    }
}
