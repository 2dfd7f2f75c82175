/*
 * Renders the loaded state of a user profile: a user info block, two paged rows of wishes, a row
 * of subscriptions and, optionally, a button to the master screen. Every thumbnail tap builds a
 * detail route from the thumbnail's tmdbId, mediaType and posterPath. The full-width modifier,
 * padding and spacing are built once and shared by all three rows. The button depends on the role
 * and on the username from composition locals.
 */
package c6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.i18n.StringResources
import app.model.UserRole
import app.navigation.DetailRoute
import app.navigation.MasterRoute
import app.theme.dimensions as padding
import app.navigation.LocalNavController
import app.navigation.LocalUserRole
import app.navigation.LocalUsername
import app.ui.mediathumbnail.MediaThumbnailColumn
import app.ui.paging.PagedRowWithTitleAndPlaceholder
import app.ui.paging.RowWithTitleAndPlaceholder
import app.ui.profile.UserInfoBlock
import viewmodel.userprofile.UserprofileViewModel.UiState.UserData

@Composable
fun Loaded(uiModel: UserData) {
    val navController = LocalNavController.current
    // Compared below with uiModel.username to tell whether the shown profile belongs to the
    // current user.
    val username = LocalUsername.current

    // Built once and reused by the rows and the button, so they all get the same width and
    // spacing.
    val fillWidth = Modifier.fillMaxWidth()
    val openWishes = StringResources["userScreenOpenWishesTitle"]
    val wishes = StringResources["userScreenWishesTitle"]
    val subscriptions = StringResources["userScreenSubscriptionsTitle"]
    val rowPadding = PaddingValues(horizontal = padding.horizontal)
    val rowArrangement = Arrangement.spacedBy(padding.spacing)

    UserInfoBlock(uiModel.username, uiModel.firstName, uiModel.lastName, uiModel.userType, uiModel.wishCount)
    // Items are keyed by tmdbId, so each thumbnail keeps its identity as pages load or refresh.
    uiModel.openWishes.PagedRowWithTitleAndPlaceholder(
        key = { it.tmdbId },
        modifier = fillWidth,
        title = openWishes,
        contentPadding = rowPadding,
        arrangement = rowArrangement
    ) { wish ->
        MediaThumbnailColumn(mediaThumbnail = wish.mediaThumbnail) { navController.navigate(DetailRoute.buildRoute(wish.mediaThumbnail.tmdbId, wish.mediaThumbnail.mediaType, wish.mediaThumbnail.posterPath)) }
    }
    // Same layout and detail navigation as the open-wish row, but fed from allWishes.
    uiModel.allWishes.PagedRowWithTitleAndPlaceholder(
        key = { it.tmdbId },
        modifier = fillWidth,
        title = wishes,
        contentPadding = rowPadding,
        arrangement = rowArrangement
    ) { wish ->
        MediaThumbnailColumn(mediaThumbnail = wish.mediaThumbnail) { navController.navigate(DetailRoute.buildRoute(wish.mediaThumbnail.tmdbId, wish.mediaThumbnail.mediaType, wish.mediaThumbnail.posterPath)) }
    }
    // Subscriptions are not paged. They are copied into a list and handed to the row all at once.
    RowWithTitleAndPlaceholder(
        items = uiModel.subscriptions.toList(),
        key = { it.tmdbId },
        modifier = fillWidth,
        text = subscriptions,
        contentPadding = rowPadding,
        horizontalArrangement = rowArrangement,
        itemContent = { mediaThumbnail ->
            MediaThumbnailColumn(mediaThumbnail = mediaThumbnail) { navController.navigate(DetailRoute.buildRoute(mediaThumbnail.tmdbId, mediaThumbnail.mediaType, mediaThumbnail.posterPath)) }
        }
    )
    // Only a master viewing their own profile gets the master screen button
    if (LocalUserRole.current >= UserRole.MASTER && username == uiModel.username) {
        // The button uses the same horizontal padding as the rows above it, so its edges line up
        // with theirs.
        Button(
            onClick = { navController.navigate(MasterRoute.route) },
            modifier = fillWidth.padding(horizontal = padding.horizontal)
        ) {
            Text(text = StringResources["navigationScreenMaster"])
        }
    }
}
