/*
 * Shows a column of floating action buttons for an admin pager whose pages each list wishes in one
 * state. The current page is turned into a state by wishStateForPage. While selectionMode is on,
 * each of the other three states gets a button that passes it to changeStateAction. A last button
 * calls unselectAll or selectAll with the page's state. The caller owns the selection and the
 * state changes; this composable only reads pagerState and selectionMode and forwards clicks.
 */
package admin.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.material.ExtendedFloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.StringResources
import app.model.DownloadStatus as WishState
import app.theme.dimensions as dimens
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

/**
 * The opt-in is needed because PagerState comes from accompanist's experimental pager API.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun AdminActionButtons(
    pagerState: PagerState,
    selectionMode: Boolean,
    changeStateAction: (WishState) -> Unit,
    selectAll: (WishState) -> Unit,
    unselectAll: () -> Unit,
) {

    // This is read again on every recomposition, so the hidden button follows the page as the user
    // swipes. For example, on page 1 the state is DONE, so only the DONE button stays hidden.
    val wishState = wishStateForPage(pagerState.currentPage)

    // Shared theme spacing between the buttons, so the ones that animate in and out keep even
    // gaps.
    Column(
        verticalArrangement = Arrangement.spacedBy(dimens.spacing)
    ) {
        // Each button moves the selection to another state and is hidden on the page of its own state
        AnimatedVisibility(
            visible = selectionMode && wishState != WishState.NOT_YET_AVAILABLE
        ) {
            // Every button uses a fixed width of 150.dp, so they line up whatever their label
            // length. These labels show the raw enum name, not a string from StringResources.
            ExtendedFloatingActionButton(
                text = { Text(text = WishState.NOT_YET_AVAILABLE.name) },
                onClick = { changeStateAction(WishState.NOT_YET_AVAILABLE) },
                modifier = Modifier.width(150.dp),
                icon = { Icon(imageVector = Icons.Filled.Schedule, contentDescription = null) }
            )
        }
        AnimatedVisibility(
            visible = selectionMode && wishState != WishState.UNAVAILABLE
        ) {
            ExtendedFloatingActionButton(
                text = { Text(text = WishState.UNAVAILABLE.name) },
                onClick = { changeStateAction(WishState.UNAVAILABLE) },
                modifier = Modifier.width(150.dp),
                icon = { Icon(imageVector = Icons.Filled.Block, contentDescription = null) }
            )
        }
        AnimatedVisibility(
            visible = selectionMode && wishState != WishState.DONE
        ) {
            ExtendedFloatingActionButton(
                text = { Text(text = WishState.DONE.name) },
                onClick = { changeStateAction(WishState.DONE) },
                modifier = Modifier.width(150.dp),
                icon = { Icon(imageVector = Icons.Filled.Done, contentDescription = null) }
            )
        }
        AnimatedVisibility(
            visible = selectionMode && wishState != WishState.PENDING
        ) {
            ExtendedFloatingActionButton(
                text = { Text(text = WishState.PENDING.name) },
                onClick = { changeStateAction(WishState.PENDING) },
                modifier = Modifier.width(150.dp),
                icon = { Icon(imageVector = Icons.Filled.HourglassEmpty, contentDescription = null) }
            )
        }
        // Toggles between selecting everything on the current page and clearing the selection
        ExtendedFloatingActionButton(
            modifier = Modifier.width(150.dp),
            text = {
                Text(
                    text =
                        if (selectionMode) StringResources.get("adminScreenUnSelectAll")
                        else StringResources.get("adminScreenSelectAll")
                )
            },
            onClick = {
                when (selectionMode) {
                    // The page is looked up again at click time instead of reusing wishState, so
                    // the selection matches the page on screen when tapped.
                    true -> unselectAll()
                    else -> selectAll(wishStateForPage(pagerState.currentPage))
                }
            },
            icon = {
                Icon(
                    imageVector =
                        if (selectionMode) Icons.Filled.Deselect
                        else Icons.Filled.SelectAll,
                    contentDescription = null
                )
            }
        )
    }
}

/**
 * The mapping must match the order of the pager's pages. Any other index, including a negative
 * one, throws IndexOutOfBoundsException, either during composition or inside the select-all click
 * handler.
 */
private fun wishStateForPage(currentPage: Int): WishState =
    when (currentPage) {
        0 -> WishState.PENDING
        1 -> WishState.DONE
        2 -> WishState.UNAVAILABLE
        3 -> WishState.NOT_YET_AVAILABLE
        else -> throw IndexOutOfBoundsException("Current page: $currentPage cannot be mapped to a wishState")
    }
