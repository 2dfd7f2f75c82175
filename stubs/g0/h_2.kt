// Stand-in for the minified library name g0.h_2: hands its call on to androidx.compose.material.icons.outlined.Home (Icons.Outlined.Home).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.ui.graphics.vector.ImageVector

object h_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.Home
}
