// Stand-in for the minified library name f0.c_2: hands its call on to androidx.compose.material.icons.filled.Visibility (Icons.Filled.Visibility).
package f0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmStatic
    fun a(icons: Icons.Filled): ImageVector = icons.Visibility
}
