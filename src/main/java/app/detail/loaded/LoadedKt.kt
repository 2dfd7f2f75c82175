/*
 * Renders the body of the detail screen once DetailViewModel has reached its Loaded state. Loaded
 * reads the navigator from the composition local and passes LoadedLayout a title, an up action, a
 * backdrop slot and a content slot. The content slot first stacks the poster and title block, then
 * online status with subscription actions, wish details, wish actions and the overview text, each
 * inset by the theme padding. Below those come up to four horizontal rows for cast, similar
 * titles, seasons and episodes. Each row appears only when its list is non-empty, and each is
 * keyed by one of the key objects, which return the item's tmdbId.
 */
package app.detail.loaded

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.i18n.StringResources
import app.layout.LoadedLayout
import app.model.MediaType
import app.navigation.DetailRoute
import app.navigation.LocalNavController as LocalNavigator
import app.theme.dimensions as dimens
import ui.castthumbnail.CastThumbnailColumn
import app.ui.mediathumbnail.MediaThumbnailColumn
import app.ui.paging.RowWithTitleAndPlaceholder
import app.ixlevel.BackdropImage
import app.ixlevel.Description
import app.ixlevel.IsOnlineAndRating
import app.ixlevel.PosterAndTitle
import app.ixlevel.WishActions
import app.ixlevel.WishDetails
import viewmodel.detail.DetailViewModel

/**
 * Detail screen body for the loaded state. fallbackImagePath is used only when the detail has no
 * poster path, and mediaType is used only to build the title.
 */
@Composable
fun Loaded(
    uiModel: DetailViewModel.UiState.Loaded,
    fallbackImagePath: String?,
    mediaType: MediaType,
) {
    // The navigator is read once here, so the up action and every row's click handler share it.
    val navigator = LocalNavigator.current
    // Every field below comes from this one mediaDetail. The poster falls back from posterPath to
    // fallbackImagePath and then to an empty path. The release line shows only the year, or the
    // localized "unknown" string when releaseDate is null.
    val detail = uiModel.mediaDetail
    // The title is derived from the detail and mediaType, both for the top bar and again for
    // PosterAndTitle. The backdrop always uses TMDB's w1280 image size with backdropPath appended
    // directly, and the poster uses w300.
    LoadedLayout(
        title = detail.getDisplayTitle(mediaType),
        onNavigationIconPressed = navigator::navigateUp,
        backdrop = {
            BackdropImage(
                imageUrl = "https://image.tmdb.org/t/p/w1280/${detail.backdropPath}",
                modifier = it,
            )
        },
        content = {
            val poster = detail.posterPath ?: fallbackImagePath ?: ""
            val imageUrl = "https://image.tmdb.org/t/p/w300/${poster}"

            PosterAndTitle(
                posterUrl = imageUrl,
                releaseDate = detail.releaseDate?.year?.toString() ?: StringResources.getString("unknown"),
                rating = detail.rating,
                title = detail.getDisplayTitle(mediaType),
                modifier = Modifier.padding(horizontal = dimens().padding),
            )
            IsOnlineAndRating(detail.isOnline, uiModel.subscriptionActions, modifier = Modifier.padding(horizontal = dimens().padding))
            WishDetails(detail, modifier = Modifier.padding(horizontal = dimens().padding))
            WishActions(wishActions = uiModel.wishActions, modifier = Modifier.padding(horizontal = dimens().padding))
            Description(detail.overview, modifier = Modifier.padding(horizontal = dimens().padding))

            if (detail.cast.isNotEmpty()) {
                // All four rows share the same settings: full width, the theme padding given as
                // contentPadding rather than as a modifier, and items spaced by dimens().spacing.
                // A row is skipped entirely when its list is empty, so neither its title nor its
                // placeholder is shown. Cast items get no click handler.
                RowWithTitleAndPlaceholder(
                    items = detail.cast,
                    key = CastThumbnailKey,
                    modifier = Modifier.fillMaxWidth(),
                    text = StringResources.getString("castListTitle"),
                    contentPadding = PaddingValues(horizontal = dimens().padding),
                    horizontalArrangement = Arrangement.spacedBy(dimens().spacing)
                ) { castThumbnail ->
                    CastThumbnailColumn(
                        castThumbnail = castThumbnail,
                    )
                }
            }

            if (detail.similar.isNotEmpty()) {
                // Similar titles, seasons and episodes all render with MediaThumbnailColumn and
                // navigate the same way. Only the key object, the items list and the title string
                // differ between them.
                RowWithTitleAndPlaceholder(
                    items = detail.similar,
                    key = SimilarItemKey,
                    modifier = Modifier.fillMaxWidth(),
                    text = StringResources.getString("similarListTitle"),
                    contentPadding = PaddingValues(horizontal = dimens().padding),
                    horizontalArrangement = Arrangement.spacedBy(dimens().spacing)
                ) {
                    // Tapping opens another detail screen, with the route built from the
                    // thumbnail's tmdbId, mediaType and poster.
                    MediaThumbnailColumn(
                        mediaThumbnail = it,
                        onClick = { navigator.navigate(DetailRoute.buildRoute(it.tmdbId, it.mediaType, it.posterPath)) },
                    )
                }
            }

            if (detail.seasons.isNotEmpty()) {
                // Selecting a season calls DetailRoute.buildRoute with the season's own tmdbId,
                // mediaType and posterPath, not with those of the current detail.
                RowWithTitleAndPlaceholder(
                    items = detail.seasons,
                    key = SeasonItemKey,
                    modifier = Modifier.fillMaxWidth(),
                    text = StringResources.getString("seasonsListTitle"),
                    contentPadding = PaddingValues(horizontal = dimens().padding),
                    horizontalArrangement = Arrangement.spacedBy(dimens().spacing)
                ) {
                    MediaThumbnailColumn(
                        mediaThumbnail = it,
                        onClick = { navigator.navigate(DetailRoute.buildRoute(it.tmdbId, it.mediaType, it.posterPath)) },
                    )
                }
            }
            if (detail.episodes.isNotEmpty()) {
                RowWithTitleAndPlaceholder(
                    items = detail.episodes,
                    key = EpisodeItemKey,
                    modifier = Modifier.fillMaxWidth(),
                    text = StringResources.getString("episodesListTitle"),
                    contentPadding = PaddingValues(horizontal = dimens().padding),
                    horizontalArrangement = Arrangement.spacedBy(dimens().spacing)
                ) {
                    // Episodes use the same click handling as the similar and season rows, built
                    // from the episode thumbnail's own fields.
                    MediaThumbnailColumn(
                        mediaThumbnail = it,
                        onClick = { navigator.navigate(DetailRoute.buildRoute(it.tmdbId, it.mediaType, it.posterPath)) },
                    )
                }
            }
        }
    )
}
