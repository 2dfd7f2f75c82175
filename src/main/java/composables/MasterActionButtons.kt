/*
 * Draws a column of floating action buttons for a paged list of users, where each page index
 * stands for one user state. stateForPage turns the page into that state. While selecting, the
 * column shows buttons for the other two states, and each one passes its state to
 * changeStateAction. The last button is always shown and switches between select-all and
 * unselect-all, depending on isSelecting.
 */
package composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.StringResources
import app.theme.dimensions as padding
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState

/**
 * Holds no state of its own, so the caller must pass a new isSelecting value after selectAll or
 * unselectAll for the buttons to change.
 */
@Composable
fun renderActionButtons(
    page: Int,
    isSelecting: Boolean,
    changeStateAction: (UserState) -> Unit,
    selectAll: (UserState) -> Unit,
    unselectAll: () -> Unit
) {
    // For example, page 1 gives WAITING_FOR_APPROVAL, so only the approve and deny buttons can
    // appear.
    val state: UserState = stateForPage(page)
    Column(
        verticalArrangement = Arrangement.spacedBy(padding().spacing)
    ) {
        // Each target button is hidden while it matches the page's own state, so that state is
        // never offered as a target.
        AnimatedVisibility(isSelecting && state != UserState.APPROVED) {
            ExtendedFloatingActionButton(
                text = MasterActionButtonsSingletons.approvedText,
                onClick = { changeStateAction(UserState.APPROVED) },
                modifier = Modifier.width(150.dp),
                icon = MasterActionButtonsSingletons.approvedIcon,
            )
        }
        AnimatedVisibility(isSelecting && state != UserState.WAITING_FOR_APPROVAL) {
            ExtendedFloatingActionButton(
                text = MasterActionButtonsSingletons.waitingForApprovalText,
                onClick = { changeStateAction(UserState.WAITING_FOR_APPROVAL) },
                modifier = Modifier.width(150.dp),
                icon = MasterActionButtonsSingletons.waitingForApprovalIcon,
            )
        }
        AnimatedVisibility(isSelecting && state != UserState.DENIED) {
            ExtendedFloatingActionButton(
                text = MasterActionButtonsSingletons.deniedText,
                onClick = { changeStateAction(UserState.DENIED) },
                modifier = Modifier.width(150.dp),
                icon = MasterActionButtonsSingletons.deniedIcon,
            )
        }
        // Selecting passes the page's state to selectAll, so the caller knows which state's users
        // to select.
        ExtendedFloatingActionButton(
            text = {
                Text(
                    if (isSelecting)
                        StringResources.getString("adminScreenUnSelectAll")
                    else
                        StringResources.getString("adminScreenSelectAll")
                )
            },
            onClick = {
                if (isSelecting) unselectAll()
                else selectAll(state)
            },
            modifier = Modifier.width(150.dp),
            icon = {
                Icon(
                    imageVector = if (isSelecting) Icons.Default.CheckBox else Icons.Default.CheckBoxOutlineBlank,
                    contentDescription = null
                )
            },
        )
    }
}


/**
 * Get the state for the given page
 */
private fun stateForPage(currentPage: Int): UserState {
    // Any other index, including negative ones, falls back to APPROVED, so page 5 behaves like
    // page 0.
    return when (currentPage) {
        0 -> UserState.APPROVED
        1 -> UserState.WAITING_FOR_APPROVAL
        2 -> UserState.DENIED
        else -> UserState.APPROVED
    }
}
