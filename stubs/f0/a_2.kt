// Stand-in for the minified library name f0.a_2: hands its call on to androidx.compose.material.icons.filled.ArrowBack (Icons.Filled.ArrowBack).
package f0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmStatic
    fun a(icons: Icons.Filled): ImageVector = icons.ArrowBack
}
