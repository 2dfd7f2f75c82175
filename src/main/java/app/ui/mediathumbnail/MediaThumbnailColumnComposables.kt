/*
 * Holds shared composable lambdas for thumbnail lists. Two are poster slots for Glide loading,
 * typed with `GlideImageState` receivers to match the loading and failure slot signatures. The
 * third is a check-circle icon meant for `AnimatedVisibility` content. Each getter hands back the
 * same stored lambda instance on every call.
 */
package app.ui.mediathumbnail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import ch.torvovio.plexcompanion.R

import com.skydoves.landscapist.glide.GlideImageState

internal object MediaThumbnailColumnComposables {
    /**
     * The loading state argument is ignored. The loading drawable always fills the box, cropped.
     */
    val loadingPoster: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_poster_loading),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }

    /**
     * The failure state is ignored, so every load error shows the same placeholder drawable.
     */
    val placeholderPoster: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
        Image(
            painter = painterResource(R.drawable.ic_poster_placeholder),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }

    /**
     * The content description is a literal string, not a string resource.
     */
    val onlineIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.CheckCircle,
            contentDescription = "isOnlineIcon",
            tint = MaterialTheme.colors.secondary,
        )
    }

    /**
     * These getters return the stored `val`s, so no new lambda is created per call.
     */
    fun getLoadingLambda() = loadingPoster

    fun getPlaceholderLambda() = placeholderPoster

    fun getAlreadyOnlineLambda() = onlineIcon
}
