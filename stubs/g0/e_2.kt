// Stand-in for the minified library name g0.e_2: hands its call on to androidx.compose.material.icons.outlined.Done (Icons.Outlined.Done).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Done
import androidx.compose.ui.graphics.vector.ImageVector

object e_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.Done
}
