/*
 * Supplies loading and failure Image content for a poster image loaded through Glide. As object
 * properties, each lambda exists once, so callers that pass them always get the same instance.
 * Both fill the BoxScope and crop a poster drawable, with no content description.
 */
package app.ixlevel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ch.torvovio.plexcompanion.R
import com.skydoves.landscapist.glide.GlideImageState

/** single instances of the loading and failure content of the poster image */
object PosterAndTitleLambdas {

    /**
     * The received Loading state is unused; the same poster loading drawable is drawn on every
     * call.
     */
    val loadingLambda: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_poster_loading),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }

    /**
     * The Failure state is ignored, so any failure shows the same poster placeholder without error
     * details.
     */
    val placeholderLambda: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_poster_placeholder),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
