// Stand-in for the minified library name ce.g_2: hands its call on to com.skydoves.landscapist.ImageOptions.
package ce

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize
import com.skydoves.landscapist.ImageOptions

/**
 * ImageOptions(alignment, contentDescription, contentScale, colorFilter, alpha, requestSize), the size as its packed
 * Long; bit i of [mask] set means parameter i keeps its real default.
 */
class g_2(
    alignment: Alignment?,
    contentDescription: String?,
    contentScale: ContentScale?,
    colorFilter: ColorFilter?,
    alpha: Float,
    requestSize: Long,
    mask: Int,
    marker: Any?,
) {
    val real: ImageOptions

    init {
        fun given(bit: Int) = mask and (1 shl bit) == 0
        var options = ImageOptions()
        if (given(0) && alignment != null) options = options.copy(alignment = alignment)
        if (given(1)) options = options.copy(contentDescription = contentDescription)
        if (given(2) && contentScale != null) options = options.copy(contentScale = contentScale)
        if (given(3)) options = options.copy(colorFilter = colorFilter)
        if (given(4)) options = options.copy(alpha = alpha)
        if (given(5)) options = options.copy(requestSize = IntSize(requestSize.ushr(32).toInt(), requestSize.toInt()))
        real = options
    }
}
