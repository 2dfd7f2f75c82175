// Stand-in for the minified library name g0.j_2: hands its call on to androidx.compose.material.icons.outlined.LocalMovies (Icons.Outlined.LocalMovies).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocalMovies
import androidx.compose.ui.graphics.vector.ImageVector

object j_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.LocalMovies
}
