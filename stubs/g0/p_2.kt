// Stand-in for the minified library name g0.p_2: hands its call on to androidx.compose.material.icons.outlined.Clear (Icons.Outlined.Clear).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.ui.graphics.vector.ImageVector

object p_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.Clear
}
