// Stand-ins for minified members that the files of login.component call on real Compose classes: hands them on to FocusState and Colors.
package login.component

import androidx.compose.material.Colors
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

/** FocusState.isFocused. */
internal fun FocusState.a(): Boolean = isFocused

/** FocusState.hasFocus. */
internal fun FocusState.e(): Boolean = hasFocus

/** Colors.onPrimary, as d0.y0_2.Colors.e(). */
internal fun Colors.e(): Color = onPrimary
