// Stand-in for the minified library name s.g_2: hands its call on to androidx.compose.foundation.background (BackgroundKt).
package s

import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape


object g_2 {
    /** Modifier.background(color, shape); mask bit 1 means the default shape. */
    @JvmStatic
    fun b(modifier: t0.g_2, color: Long, shape: Shape?, mask: Int, marker: Any?): t0.g_2 {
        val actualShape = if (mask and 2 != 0 || shape == null) RectangleShape else shape
        return t0.g_2(modifier.real.background(Color(color.toULong()), actualShape))
    }
}
