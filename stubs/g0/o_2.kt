// Stand-in for the minified library name g0.o_2: hands its call on to androidx.compose.material.icons.outlined.PersonOff (Icons.Outlined.PersonOff).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonOff
import androidx.compose.ui.graphics.vector.ImageVector

object o_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.PersonOff
}
