// Stand-in for the minified library name g0.d_2: hands its call on to androidx.compose.material.icons.outlined.Search (Icons.Outlined.Search).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.Search
}
