// Stand-in for the minified library name g0.i_2: hands its call on to androidx.compose.material.icons.outlined.LiveTv (Icons.Outlined.LiveTv).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.ui.graphics.vector.ImageVector

object i_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.LiveTv
}
