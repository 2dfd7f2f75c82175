/*
 * Renders one admin list row for a wished media item: a selection switch, a poster with a
 * media-type caption, and a text column with title, release year, requester name and wish date.
 * Selection state lives with the caller. The row only displays `selected` and passes each toggle
 * to `setSelectedAction`, so the switch moves only after the caller recomposes with the new value.
 * Clicking the whole row is optional and is wired separately from the switch.
 */
package app.ui.mediathumbnail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.theme.cornerRadius as shapeSizes
import app.theme.dimensions as spacing
import app.util.formatRequestDate
import app.util.mediaTypeLabel

import ch.torvovio.plexcompanion.R
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import ch.torvovio.plexcompanion.mobile.shared.data.model.Wish

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun AdminMediaThumbnailRow(
    selected: Boolean,
    setSelectedAction: (Boolean) -> Unit,
    mediaThumbnail: MediaThumbnail,
    wish: Wish,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier comes first. When `onClick` is null, an empty `Modifier` is chained,
    // so the row is neither clipped nor clickable. When it is set, `clip` comes before
    // `clickable`, so the press ripple stays inside the rounded `shapeSizes().medium` shape.
    Row(
        modifier = modifier
            .then(if (onClick != null) Modifier.clip(RoundedCornerShape(shapeSizes().medium)).clickable { onClick() } else Modifier),
        horizontalArrangement = Arrangement.spacedBy(spacing().medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // `checked` reads `selected`, and a tap calls `setSelectedAction` with the new value. If
        // the caller ignores that call, the switch keeps showing the old state.
        Switch(
            checked = selected,
            onCheckedChange = setSelectedAction,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colors.primary,
                uncheckedThumbColor = MaterialTheme.colors.onBackground,
            ),
        )

        // The poster box is fixed at 80 by 53 dp, a portrait ratio of about 1.5 (80 / 53 ≈ 1.51).
        // Its clip rounds the corners of both the image and the caption drawn over it.
        Box(
            modifier = Modifier
                .height(80.dp)
                .width(53.dp)
                .clip(RoundedCornerShape(4.dp)),
        ) {
            // The image address is built by appending `posterPath` to a fixed base that asks for a
            // 300-wide rendition. While the request runs, the loading drawable fills the box. If
            // it fails, the placeholder drawable is shown instead. These are the same drawables
            // that `MediaThumbnailColumnComposables` provides, written inline here.
            GlideImage(
                imageModel = { "https://image.tmdb.org/t/p/w300/${mediaThumbnail.posterPath}" },
                modifier = Modifier.fillMaxSize(),
                imageOptions = ImageOptions(
                    contentScale = ContentScale.Crop,
                ),
                failure = {
                    Image(
                        painter = painterResource(R.drawable.ic_poster_placeholder),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                },
                loading = {
                    Image(
                        painter = painterResource(R.drawable.ic_poster_loading),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                },
            )
            // The caption is declared after the image inside the `Box`, so it draws on top. It
            // sits at the bottom edge on a 75%-opaque surface background so the label stays
            // readable over any poster. It is limited to one line, ending in an ellipsis.
            Text(
                text = mediaTypeLabel(mediaThumbnail.mediaType),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.surface.copy(alpha = 0.75f)),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // The column has no weight. Because the `Row` measures the switch and the poster first,
        // the column receives whatever width is left, and the title's `fillMaxWidth` spans that
        // remainder.
        Column(
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = mediaThumbnail.title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.onSurface,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Only the year of `releaseDate` is shown. For example, a date in 2019 prints "2019".
            Text(
                text = mediaThumbnail.releaseDate.year.toString(),
                color = MaterialTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // `weight(1f)` makes the name measure last, taking only the space the date leaves.
                // The date is therefore never squeezed, while a long name wraps to two lines and
                // then ends in an ellipsis.
                Text(
                    text = wish.wishedByDisplayName,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                // The start padding keeps a `spacing().medium` gap between the requester name and
                // the date.
                Text(
                    text = formatRequestDate(wish.wishDate),
                    modifier = Modifier.padding(start = spacing().medium),
                    color = MaterialTheme.colors.secondary,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                )
            }
        }
    }
}
