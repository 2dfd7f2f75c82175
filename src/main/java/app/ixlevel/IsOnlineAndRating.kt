package app.ixlevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import viewmodel.detail.DetailViewModel
import app.i18n.StringResources
import d0.n2_2
import d0.y0_2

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
        // Capped at one line, so a long status label cannot make the row taller.
        n2_2.b(
            text =
                StringResources.getString(
                    if (isOnline) {
                        "alreadyOnline"
                    } else {
                        "notOnline"
                    },
                ),
            color = y0_2.a.a().j(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // With weight 1f this takes all width left over in the row, which pushes the subscription
        // chip to the row's end.
        v.l0_2.a(Modifier.weight(1f))

        SubscriptionChip(subscriptionActions)
    }
}
