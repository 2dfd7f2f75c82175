// Stand-in for the minified library name g0.m_2: hands its call on to androidx.compose.material.icons.outlined.LockReset (Icons.Outlined.LockReset).
package g0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LockReset
import androidx.compose.ui.graphics.vector.ImageVector

object m_2 {
    @JvmStatic
    fun a(icons: Icons.Outlined): ImageVector = icons.LockReset
}
