/*
 * Supplies the loading and failure slot lambdas that GlideImage expects. Each one draws a drawable
 * resource that fills the width and is cropped. The public vals wrap named functions held in
 * nested objects and pass the BoxScope receiver and the state through explicitly, but neither
 * function reads them.
 */
package ui.castthumbnail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import ch.torvovio.plexcompanion.R
import com.skydoves.landscapist.glide.GlideImageState

// Poster images shown while a cast photo is loading or when it failed to load.
internal object ThumbnailLambdas {

    object PosterLoadingLambda {

        /**
         * The Suppress list silences the naming and unused-parameter warnings, since scope and
         * state are never read here.
         */
        @Suppress("FunctionName", "UNUSED_PARAMETER")
        @Composable
        fun renderPosterLoading(
            scope: BoxScope,
            state: GlideImageState.Loading
        ) {
            // A null contentDescription marks the image as decorative for accessibility services.
            Image(
                painter = painterResource(R.drawable.ic_poster_loading),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
    }

    object PosterPlaceholderLambda {

        @Suppress("FunctionName", "UNUSED_PARAMETER")
        @Composable
        fun renderPosterPlaceholder(
            scope: BoxScope,
            state: GlideImageState.Failure
        ) {
            Image(
                painter = painterResource(R.drawable.ic_poster_placeholder),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
    }

    /**
     * Because it is held in a val, the same lambda instance is handed to every GlideImage, and
     * this refers to the BoxScope the slot is invoked in.
     */
    val posterLoadingContent: @Composable BoxScope.(state: GlideImageState.Loading) -> Unit =
        { state ->
            PosterLoadingLambda.renderPosterLoading(this, state)
        }

    val posterPlaceholderContent: @Composable BoxScope.(state: GlideImageState.Failure) -> Unit =
        { state ->
            PosterPlaceholderLambda.renderPosterPlaceholder(this, state)
        }
}
