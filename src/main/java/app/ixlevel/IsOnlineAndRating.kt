/*
 * Lays out one full-width row that is vertically centred. A localized online or not-online status
 * sits on the left and the subscription chip sits on the right. The status text is limited to a
 * single line with an ellipsis, so a long translation does not wrap the row.
 */
package app.ixlevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import viewmodel.detail.DetailViewModel
import app.i18n.StringResources

@Composable
internal fun IsOnlineAndRating(
    isOnline: Boolean,
    subscriptionActions: DetailViewModel.UiState.Loaded.SubscriptionActions?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // isOnline chooses between the "alreadyOnline" and "notOnline" string keys before the
        // lookup.
        Text(
            text =
                StringResources.getString(
                    if (isOnline) {
                        "alreadyOnline"
                    } else {
                        "notOnline"
                    },
                ),
            color = MaterialTheme.colors.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The weighted spacer takes all the width the text and chip leave over, which pushes the
        // chip to the far end.
        Spacer(Modifier.weight(1f))

        // The actions are passed on unchanged, even when null, so what a null value displays
        // depends on SubscriptionChip.
        SubscriptionChip(subscriptionActions)
    }
}
