/*
 * Shows a fixed-height row with a poster image on the left and, to its right, a release date, an
 * optional rating and a title. The poster is loaded from posterUrl, cropped to a 120dp-wide slot,
 * and shows a spinner while loading and a warning icon if loading fails. The text column leaves
 * its upper part empty, so the details line up with the lower part of the poster. Everything shown
 * comes from the parameters.
 */
package app.ixlevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import app.theme.AppTypography
import app.theme.dimensions as dimens

@Composable
fun PosterAndTitle(
    posterUrl: String,
    releaseDate: String,
    rating: Float?,
    title: String,
    modifier: Modifier = Modifier
) {
    // The 180dp row height is what the poster's fillMaxHeight and the text column's weights divide
    // up, and the spacedBy gap separates the poster from the text.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(180.dp),
        horizontalArrangement = Arrangement.spacedBy(dimens().small)
    ) {
        // The loading and failure slots are centred in the image area, and the failure icon has a
        // null contentDescription, so it carries no accessibility label.
        CoilImage(
            imageModel = { posterUrl },
            modifier = Modifier
                .fillMaxHeight()
                .width(120.dp)
                .clip(RoundedCornerShape(4.dp)),
            imageOptions = ImageOptions(contentScale = ContentScale.Crop),
            loading = {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            },
            failure = {
                Icon(
                    imageVector = Icons.Default.Warning,
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        )
        // fillMaxSize gives this column the full 180dp row height, so the weights below split it
        // into 72dp (0.4) of blank space and 108dp (0.6) for the details.
        Column (
            modifier = Modifier.fillMaxSize()
        ) {
            // Pushes the details into the lower part of the poster's height
            Spacer(modifier = Modifier.weight(0.4f))
            Column(
                modifier = Modifier.weight(0.6f).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dimens().small)
            ) {
                // SpaceBetween keeps the date at the start and pushes the rating group to the end
                // of the row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = releaseDate,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // A null rating leaves out the star and number entirely, so the date sits
                    // alone in the row.
                    rating?.let {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(dimens().small)
                        ) {
                            Icon(imageVector = Icons.Default.Star, contentDescription = "ratingIcon")
                            // One decimal place, rounded, so 7.46f shows as "7.5". The format uses
                            // the default locale, so some locales show a comma.
                            Text(
                                text = "%.1f".format(it),
                                maxLines = 1
                            )
                        }
                    }
                }
                // The title may wrap to two lines before it is cut with an ellipsis.
                Text(
                    text = title,
                    style = AppTypography.subtitle1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // Takes whatever height the date row and title leave in the 108dp area, which
                // keeps them packed at its top.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
