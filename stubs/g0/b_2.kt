// Stand-in for the minified library name g0.b_2: hands its call on to androidx.compose.material.icons.outlined.Block (Icons.Outlined.Block).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.Block
}
