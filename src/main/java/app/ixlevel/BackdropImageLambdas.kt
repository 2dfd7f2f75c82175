/*
 * Holds the Image content that BackdropImage hands to Glide for its loading and failure slots.
 * Being properties of an object, each lambda is created once, so every composition passes the same
 * instance. Both fill the surrounding BoxScope, crop a backdrop drawable and give no content
 * description.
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

/** single instances of the loading and failure content of BackdropImage */
object BackdropImageLambdas {

    /**
     * The Loading state it receives is ignored; the same loading drawable is drawn on every call.
     */
    val loadingLambda: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_backdrop_loading),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }

    /**
     * Passed as the failure slot, so it runs for Failure states and shows the placeholder without
     * any error details.
     */
    val placeholderLambda: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_backdrop_placeholder),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
