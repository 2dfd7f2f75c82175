// Stand-in for the minified library name d0.u0_2: hands its call on to androidx.compose.material.Icon (IconKt).
package d0

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import i0.j_2
import t0.g_2

/** Icon(imageVector, contentDescription, modifier, tint); bit i of [default] set means parameter i takes its real default. */
object u0_2 {
    @JvmStatic
    fun b(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: g_2?,
        tint: Long,
        composer: j_2,
        changed: Int,
        default: Int,
    ) = b(imageVector, contentDescription, modifier, tint, composer.real, changed, default)

    @JvmStatic
    fun b(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: g_2?,
        tint: Long,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val content: @Composable () -> Unit = {
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier.real,
                tint = if (default and 8 != 0) {
                    LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                } else {
                    Color(tint.toULong())
                },
            )
        }
        // The changed bits are not passed on and the bridge gets 0, so Icon is told nothing by the
        // caller about which arguments changed, unlike the library's lowered Icon.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
