/*
 * Renders one master user entry as a row with a switch on the left and a text column on the right
 * showing the user's display name, a localized approval-state label and the user's state. The row
 * keeps no state of its own: the switch shows the wrapper's isSelected flag and reports toggles
 * through the wrapper's selectAction. Tapping the text column calls onClick only when the caller
 * supplies one.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.master.MasterViewModel
import app.theme.cornerRadius
import app.theme.dimensions as padding
import formatting.displayName
import app.i18n.StringResources as Localization

@Composable
fun MasterUserRow(
  masterUserWrapper: MasterViewModel.MasterUserWrapper,
  modifier: Modifier = Modifier,
  onClick: (() -> Unit)? = null
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(padding.medium),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The switch is controlled. It passes the requested value to selectAction but keeps showing
    // isSelected until a recomposition delivers a wrapper with the changed flag.
    Switch(
      checked = masterUserWrapper.isSelected,
      onCheckedChange = masterUserWrapper.selectAction,
      colors = SwitchDefaults.colors(
        checkedThumbColor = MaterialTheme.colors.secondaryVariant,
        uncheckedThumbColor = MaterialTheme.colors.onSurface
      )
    )
    // weight(1f) gives this column all width left after the switch and spacing. Clipping before
    // clickable keeps the press ripple inside the rounded corners.
    Column(
      modifier = Modifier
        .weight(1f)
        .clip(RoundedCornerShape(cornerRadius.medium))
        // only clickable when a click handler is given
        .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
    ) {
      // A name longer than two lines is cut with an ellipsis.
      Text(
        text = masterUserWrapper.user.displayName,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
      )
      Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
      ) {
        // Row measures the unweighted state text first, so the state value keeps its single line.
        // This weighted label gets the remaining width and wraps or ellipsizes instead.
        Text(
          modifier = Modifier.weight(1f),
          text = Localization.getString("approvalState"),
          color = MaterialTheme.colors.secondary,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2
        )
        Text(
          text = masterUserWrapper.user.userState.displayName,
          color = MaterialTheme.colors.secondary,
          textAlign = TextAlign.End,
          maxLines = 1,
          modifier = Modifier
            .padding(start = padding.medium)
        )
      }
    }
  }
}
