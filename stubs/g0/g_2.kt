// Stand-in for the minified library name g0.g_2: hands its call on to androidx.compose.material.icons.outlined.HourglassEmpty (Icons.Outlined.HourglassEmpty).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.ui.graphics.vector.ImageVector

object g_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.HourglassEmpty
}
