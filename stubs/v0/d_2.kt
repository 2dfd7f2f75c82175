// Stand-in for the minified library name v0.d_2: hands its call on to androidx.compose.ui.draw.clip (ClipKt).
package v0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import t0.g_2

object d_2 {
    /** Modifier.clip(shape). */
    @JvmStatic
    fun a(modifier: g_2?, shape: Shape): g_2 = g_2((modifier?.real ?: Modifier).clip(shape))
}
