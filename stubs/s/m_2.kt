// Stand-in for the minified library name s.m_2: hands its call on to androidx.compose.foundation.clickable (ClickableKt).
package s

import androidx.compose.foundation.clickable
import androidx.compose.ui.semantics.Role
import t0.g_2

object m_2 {
    /** Modifier.clickable(enabled, onClickLabel, role, onClick); mask bits 0-2 mean the defaults. */
    @JvmStatic
    fun e(
        modifier: g_2,
        enabled: Boolean,
        onClickLabel: String?,
        role: Role?,
        onClick: () -> Any?,
        mask: Int,
        marker: Any?,
    ): g_2 = g_2(
        modifier.real.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else role,
            onClick = { onClick() },
        ),
    )
}
