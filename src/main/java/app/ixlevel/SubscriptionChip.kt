/*
 * Turns the nullable subscription action from DetailViewModel's loaded state into a chip, and
 * draws nothing when it is null. Each of the four when blocks matches the same four cases, for the
 * enabled state, icon, label and click, so a new case has to be handled in all four. Subscribe and
 * Unsubscribe give an enabled chip whose click runs the action they carry. IgnoredSubscription and
 * NotApplicable give a disabled chip with a progress indicator and a click that does nothing.
 */
package app.ixlevel

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Chip
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.StringResources
import viewmodel.detail.DetailViewModel

/**
 * Material's Chip is marked experimental, so using it needs this opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SubscriptionChip(
    action: DetailViewModel.UiState.Loaded.SubscriptionActions?,
    modifier: Modifier = Modifier
) {
    // With a null action the let block is skipped, so no chip is composed and it takes no space.
    action?.let {a ->
        Chip(
            modifier = modifier,
            enabled = when (a) {
                is DetailViewModel.UiState.Loaded.SubscriptionActions.Subscribe -> true
                is DetailViewModel.UiState.Loaded.SubscriptionActions.Unsubscribe -> true
                // These two cases are matched by identity without is, so they are singletons,
                // while Subscribe and Unsubscribe are types whose instances carry an action.
                DetailViewModel.UiState.Loaded.SubscriptionActions.IgnoredSubscription -> false
                DetailViewModel.UiState.Loaded.SubscriptionActions.NotApplicable -> false
            },
            leadingIcon = {
                when (a) {
                    is DetailViewModel.UiState.Loaded.SubscriptionActions.Subscribe -> {
                        Icon(
                            imageVector = Icons.Default.Add,
                            contentDescription = "subscription icon subscribe",
                            modifier = Modifier.padding(all = 4.dp)
                        )
                    }
                    is DetailViewModel.UiState.Loaded.SubscriptionActions.Unsubscribe -> {
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = "subscription icon unsubscribe",
                            modifier = Modifier.padding(all = 4.dp)
                        )
                    }
                    // Both inactive cases put a small progress indicator in the icon slot,
                    // coloured onSurface with a 2dp stroke.
                    DetailViewModel.UiState.Loaded.SubscriptionActions.IgnoredSubscription,
                    DetailViewModel.UiState.Loaded.SubscriptionActions.NotApplicable -> {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(all = 2.dp),
                            color = MaterialTheme.colors.onSurface,
                            strokeWidth = 2.dp
                        )
                    }
                }
            },
            content = {
                val subsText = when(a) {
                    is DetailViewModel.UiState.Loaded.SubscriptionActions.Subscribe -> StringResources.getString("subscribe")
                    is DetailViewModel.UiState.Loaded.SubscriptionActions.Unsubscribe -> StringResources.getString("unsubscribe")
                    // IgnoredSubscription uses the "subscribe" label and NotApplicable uses
                    // "unsubscribe", so the text matches the enabled cases while the chip stays
                    // inactive.
                    DetailViewModel.UiState.Loaded.SubscriptionActions.IgnoredSubscription -> StringResources.getString("subscribe")
                    DetailViewModel.UiState.Loaded.SubscriptionActions.NotApplicable -> StringResources.getString("unsubscribe")
                }
                Text(text = subsText)
            },
            onClick = {
                when (a) {
                    is DetailViewModel.UiState.Loaded.SubscriptionActions.Subscribe -> a.action()
                    is DetailViewModel.UiState.Loaded.SubscriptionActions.Unsubscribe -> a.action()
                    // Both branches are empty, and the chip is disabled in these cases anyway.
                    DetailViewModel.UiState.Loaded.SubscriptionActions.IgnoredSubscription -> {}
                    DetailViewModel.UiState.Loaded.SubscriptionActions.NotApplicable -> {}
                }
            }
        )
    }
}
