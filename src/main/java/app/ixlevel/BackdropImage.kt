package app.ixlevel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage

/**
 * Composable that displays the detail page background image
 *
 * @param imageUrl the URL of the backdrop image to load
 */
@Composable
fun BackdropImage(imageUrl: String, modifier: Modifier = Modifier) = remember(imageUrl) { { imageUrl } }.let {
    // The remembered lambda is recreated only when imageUrl changes, so recompositions with the
    // same URL pass GlideImage an identical imageModel instance.
    GlideImage(
        imageModel = it,
        modifier = modifier,
        imageOptions = ImageOptions(contentScale = ContentScale.Crop),
        loading = BackdropImageLambdas.loadingLambda,
        failure = BackdropImageLambdas.placeholderLambda,
    )
}
