// Stand-in for the minified library name g0.q_2: hands its call on to androidx.compose.material.icons.outlined.AdminPanelSettings (Icons.Outlined.AdminPanelSettings).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AdminPanelSettings
import androidx.compose.ui.graphics.vector.ImageVector

object q_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.AdminPanelSettings
}
