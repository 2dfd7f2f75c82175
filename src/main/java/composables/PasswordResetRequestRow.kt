/*
 * Shows one password reset request as a card with a clickable text column holding the request's
 * username and the wrapper's display name, plus two stacked outlined buttons. The buttons call the
 * wrapper's approveAction and deleteAction. The click handler is required here, so the text column
 * is always clickable. The card holds no state, and every action goes to lambdas supplied by the
 * wrapper or the caller.
 */
package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.master.MasterViewModel
import app.theme.cornerRadius
import app.theme.dimensions as padding
import app.i18n.StringResources as Localization

@Composable
fun PasswordResetRequestRow(
  passwordResetRequestWrapper: MasterViewModel.PasswordResetRequestWrapper,
  modifier: Modifier = Modifier,
  onClick: () -> Unit
) {
  Card(
    modifier = modifier,
    backgroundColor = MaterialTheme.colors.surface
  ) {
    Row(
      modifier = Modifier
        .padding(padding.medium),
      horizontalArrangement = Arrangement.spacedBy(padding.medium),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // The text column takes whatever width the button column leaves. Clipping before clickable
      // confines the ripple to the rounded shape.
      Column(
        modifier = Modifier
          .weight(1f)
          .clip(RoundedCornerShape(cornerRadius.medium))
          .clickable { onClick() }
      ) {
        // The username is shown above the wrapper's display name, and each line is capped at two
        // lines with an ellipsis.
        Text(
          text = passwordResetRequestWrapper.passwordResetRequest.username,
          maxLines = 2,
          overflow = TextOverflow.Ellipsis,
        )
        Text(
          text = passwordResetRequestWrapper.displayName,
          maxLines = 2,
          overflow = TextOverflow.Ellipsis,
          color = MaterialTheme.colors.secondary
        )
      }
      // The unweighted button column is measured before the weighted text column. A 150 dp minimum
      // width on both buttons keeps them equally wide when the two localized labels differ in
      // length.
      Column {
        OutlinedButton(
          modifier = Modifier.widthIn(min = 150.dp),
          onClick = passwordResetRequestWrapper.approveAction,
          content = { Text(text = Localization.getString("passwordResetApproveButton")) }
        )
        OutlinedButton(
          modifier = Modifier.widthIn(min = 150.dp),
          onClick = passwordResetRequestWrapper.deleteAction,
          content = { Text(text = Localization.getString("passwordResetDeleteButton")) }
        )
      }
    }
  }
}
