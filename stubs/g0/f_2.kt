// Stand-in for the minified library name g0.f_2: hands its call on to androidx.compose.material.icons.outlined.Schedule (Icons.Outlined.Schedule).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.Schedule
}
