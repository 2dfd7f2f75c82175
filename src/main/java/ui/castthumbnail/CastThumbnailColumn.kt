/*
 * Draws one cast member as a fixed-width column: a circular, cropped photo loaded with Glide, with
 * the cast name and the character name beneath it. Glide's loading and failure slots reuse the
 * shared poster composables from ThumbnailLambdas, so a photo that is still loading or failed to
 * load still shows an image.
 */
package ui.castthumbnail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ch.torvovio.plexcompanion.mobile.shared.data.model.CastThumbnail
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import app.theme.cornerRadius
import app.theme.dimensions as appSpacing
import app.theme.AppTypography as appTypography

/**
 * The caller's modifier comes first in the chain, so any padding it adds lies outside the rounded
 * clip and the 116 dp width.
 */
@Composable
fun CastThumbnailColumn(castThumbnail: CastThumbnail, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {

    Column(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius.medium))
            .width(116.dp)
            .wrapContentHeight()
            // Only clickable when a click handler is given
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
        verticalArrangement = Arrangement.spacedBy(appSpacing.small),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {


        // height(116.dp) followed by fillMaxSize fills the column's 116 dp width, which gives a
        // 116 by 116 square that CircleShape clips to a circle and Crop covers.
        GlideImage(
            imageModel = { "https://image.tmdb.org/t/p/w300/${castThumbnail.posterPath}" },
            modifier = Modifier.height(116.dp).fillMaxSize().clip(CircleShape),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            loading = ThumbnailLambdas.posterLoadingContent,
            failure = ThumbnailLambdas.posterPlaceholderContent
        )

        // Each label is one ellipsized line, so long names do not change the thumbnail's height.
        Text(text = castThumbnail.castName,
            modifier = Modifier.padding(horizontal = appSpacing.small),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography.body)

        // A null charName renders as an empty line, which keeps the slot's space.
        Text(text = castThumbnail.charName ?: "",
            modifier = Modifier.padding(horizontal = appSpacing.small),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography.body)
    }
}
