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
import viewmodel.detail.DetailViewModel.State.Loaded.WishActions

/**
 * Shows a spinner while actions are None, otherwise one full-width button per available action,
 * stacked in the fixed order below.
 */
@Composable
fun WishActions(wishActions: WishActions, modifier: Modifier) {
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(padding.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedVisibility(visible = wishActions is WishActions.None) { Spinner() }
        // Each button is only shown when the matching action is available
        val available = wishActions as? WishActions.Available
        // The safe cast gives null for any state other than Available, which hides every button.
        AnimatedVisibility(visible = available?.request != null) {
            Button(
                onClick = { available?.request?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(material.request) }
        }
        AnimatedVisibility(visible = available?.betterQuality != null) {
            Button(
                onClick = { available?.betterQuality?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(material.betterQuality) }
        }
        AnimatedVisibility(visible = available?.betterLanguage != null) {
            Button(
                onClick = { available?.betterLanguage?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(material.betterLanguage) }
        }
        AnimatedVisibility(visible = available?.delete != null) {
            Button(
                onClick = { available?.delete?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(material.deleteWish) }
        }
        AnimatedVisibility(visible = available?.addInterest != null) {
            Button(
                onClick = { available?.addInterest?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(material.addInterest) }
        }
        AnimatedVisibility(visible = available?.removeInterest != null) {
            Button(
                onClick = { available?.removeInterest?.invoke() },
                modifier = Modifier.fillMaxWidth()
            ) { Text(material.removeInterest) }
        }
    }
}
