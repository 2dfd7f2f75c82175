// Stand-in for the minified library name f0.d_2: hands its call on to androidx.compose.material.icons.filled.VisibilityOff (Icons.Filled.VisibilityOff).
package f0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmStatic
    fun a(icons: Icons.Filled): ImageVector = icons.VisibilityOff
}
