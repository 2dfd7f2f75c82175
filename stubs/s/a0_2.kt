// Stand-in for the minified library name s.a0_2: hands its call on to androidx.compose.foundation.Image (ImageKt).
package s

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import i0.j_2
import t0.g_2

object a0_2 {
    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter); a set default bit means the real default. */
    @JvmStatic
    fun a(
        painter: Painter,
        contentDescription: String?,
        modifier: g_2?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: j_2,
        changed: Int,
        default: Int,
    ) {
        val content: @Composable () -> Unit = {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier.real,
                alignment = if (default and 8 != 0 || alignment == null) Alignment.Center else alignment,
                contentScale = if (default and 16 != 0 || contentScale == null) ContentScale.Fit else contentScale,
                alpha = if (default and 32 != 0) DefaultAlpha else alpha,
                colorFilter = if (default and 64 != 0) null else colorFilter,
            )
        }
        // The caller's changed bits go unused here, unlike in the compiled Image, which reads them
        // to decide whether it can skip.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer.real, 0)
    }
}
