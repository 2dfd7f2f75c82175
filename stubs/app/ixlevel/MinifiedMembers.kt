// Stand-ins for minified members that the files of app.ixlevel call on real Compose classes: hands them on to Alignment, Arrangement, TextOverflow and Colors.
package app.ixlevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.Colors
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/** Alignment.CenterVertically. */
internal fun Alignment.Companion.h(): Alignment.Vertical = CenterVertically

/** Arrangement.SpaceBetween. */
internal fun Arrangement.e(): Arrangement.HorizontalOrVertical = SpaceBetween

/** TextOverflow.Ellipsis. */
internal fun TextOverflow.Companion.b(): TextOverflow = Ellipsis

/**
 * The color of the divider in WishDetails. Which Colors member `m` was is not known (by name order it would be
 * isLight, not a color); this is the default color of the M2 Divider.
 */
internal val Colors.m: Color
    get() = onSurface.copy(alpha = 0.12f)
