/*
 * Builds the action area of a wish detail screen from a WishActions state: a spinner for
 * NoWishActions and a column of buttons for Ready. Each button is visible only while its nullable
 * callback is set, and a click calls that same callback, so setting or clearing callbacks decides
 * which buttons appear.
 */
package app.ixlevel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.dimensions as padding
import viewmodel.detail.DetailViewModel.UiState.Loaded.WishActions
import androidx.compose.material.CircularProgressIndicator
import app.i18n.StringResources

/**
 * Shows a spinner while there are no actions, otherwise one full-width button per available action,
 * stacked in the fixed order below.
 */
@Composable
fun WishActions(wishActions: WishActions, modifier: Modifier) {
    // The caller's modifier is applied first and then widened to full width, with children spaced
    // by the theme's medium dimension.
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(padding.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // AnimatedVisibility animates the spinner in and out as the state changes instead of
        // switching it instantly.
        AnimatedVisibility(visible = wishActions is WishActions.NoWishActions) { CircularProgressIndicator() }
        // Each button is only shown when the matching action is available
        val available = wishActions as? WishActions.Ready
        // The safe cast gives null for any state other than Ready, which hides every button.
        AnimatedVisibility(visible = available?.requestAction != null) {
            // The click handler reads the callback again with safe calls, so if it is null when
            // the click arrives, nothing runs.
            Button(
                onClick = { available?.requestAction?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(StringResources.getString("wishActionRequest")) }
        }
        AnimatedVisibility(visible = available?.requestQualityAction != null) {
            Button(
                onClick = { available?.requestQualityAction?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(StringResources.getString("wishActionQuality")) }
        }
        AnimatedVisibility(visible = available?.requestLanguageAction != null) {
            Button(
                onClick = { available?.requestLanguageAction?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(StringResources.getString("wishActionLanguage")) }
        }
        // Delete comes after the three request buttons and before the interest pair, so moving a
        // block here changes the on-screen order.
        AnimatedVisibility(visible = available?.deleteWishAction != null) {
            Button(
                onClick = { available?.deleteWishAction?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(StringResources.getString("wishActionDelete")) }
        }
        AnimatedVisibility(visible = available?.addInterestAction != null) {
            Button(
                onClick = { available?.addInterestAction?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(StringResources.getString("wishActionAddInterest")) }
        }
        // Add and remove interest are checked separately, so nothing in this code stops both from
        // showing at once.
        AnimatedVisibility(visible = available?.removeInterestAction != null) {
            Button(
                onClick = { available?.removeInterestAction?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(StringResources.getString("wishActionRemoveInterest")) }
        }
    }
}
