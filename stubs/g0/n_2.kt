// Stand-in for the minified library name g0.n_2: hands its call on to androidx.compose.material.icons.outlined.Person (Icons.Outlined.Person).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Person
import androidx.compose.ui.graphics.vector.ImageVector

object n_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.Person
}
