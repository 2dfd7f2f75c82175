/*
 * Holds the two poster slot lambdas used by MediaThumbnailRow's image, one for the loading state
 * and one for the failure state. Each is a single private Function4 instance passed once through
 * p0.c_2.c with its own key. The result is stored in a mutable @JvmField and read through a
 * getter. Both lambdas draw a drawable resource filling the slot with ContentScale.Crop, and skip
 * drawing when their change flags and composer.t() say so.
 */
package app.ui.mediathumbnail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.glide.GlideImageState

import i0.j_2
import i0.l_2

import s.a0_2

import t0.g_2

import v.i0_2

/**
 * Poster slot lambdas (loading and failure) shared by [MediaThumbnailRow]'s image.
 */
object ThumbnailLambdas {
    /**
     * Initialized when the object is first accessed; because it is a var, reassigning it changes
     * what every later getLoadingLambda caller receives.
     */
    @JvmField
    var loadingLambda: Function4<BoxScope, GlideImageState.Loading, j_2, Int, Unit> =
        p0.c_2.c(-850235481, false, PosterLoadingLambda.Companion.instance) as Function4<BoxScope, GlideImageState.Loading, j_2, Int, Unit>
    @JvmField
    var placeholderLambda: Function4<BoxScope, GlideImageState.Failure, j_2, Int, Unit> =
        p0.c_2.c(493813335, false, PosterPlaceholderLambda.Companion.instance) as Function4<BoxScope, GlideImageState.Failure, j_2, Int, Unit>
    fun getLoadingLambda(): Function4<BoxScope, GlideImageState.Loading, j_2, Int, Unit> {
        return loadingLambda
    }
    fun getPlaceholderLambda(): Function4<BoxScope, GlideImageState.Failure, j_2, Int, Unit> {
        return placeholderLambda
    }

    private class PosterLoadingLambda private constructor(): Function4<BoxScope, GlideImageState.Loading, j_2, Int, Unit> {
        fun drawPoster(`$this$GlideImage`: BoxScope, it: GlideImageState.Loading, composer: j_2, i:Int) {
            // Worked case: i = 128 masks to 128, so if composer.t() is true only composer.A() runs
            // and nothing is drawn; i = 129 masks to 129 and always draws.
            if(((i and 0x281) == 128 && composer.t())) {
                composer.A()
            } else {
                if (l_2.O())
                    l_2.Z(-850235481, i, -1, "example.acme.plexcompanion.mobile.android.ui.view.mediathumbnail.ComposableSingletons\$MediaThumbnailRowKt.lambda-1.<anonymous> (MediaThumbnailRow.kt:59)")
                // ic_poster_loading is drawn with no content description, filling the slot and
                // cropped.
                a0_2.a(r1.c_2.d(ch.torvovio.plexcompanion.R.drawable.ic_poster_loading, composer, 0), null, i0_2.l(g_2.k, 0f, 1, null), null, ContentScale.Crop, 0f, null, composer, 25016, 104)
                if(l_2.O()) {
                    l_2.Y()
                }
            }
        }
        override fun invoke(boxScope: BoxScope, state: GlideImageState.Loading, composer: j_2, changed: Int) {
            drawPoster(boxScope, state, composer, changed)
        }
        companion object {
            /**
             * The private constructor leaves this companion as the only place an instance is
             * built, so the key -850235481 is always paired with this one object.
             */
            val instance = PosterLoadingLambda()
        }
    }
    private class PosterPlaceholderLambda private constructor(): Function4<BoxScope, GlideImageState.Failure, j_2, Int, Unit> {
        fun drawPoster(`$this$GlideImage`: BoxScope, it: GlideImageState.Failure, composer: j_2, i: Int) {
            // Same skip rule as the loading slot; only the trace key, the state type and the
            // drawable ic_poster_placeholder differ.
            if((i and 0x281) == 128 && composer.t()) {
                composer.A()
            } else {
                if (l_2.O())
                    l_2.Z(493813335, i, -1, "example.acme.plexcompanion.mobile.android.ui.view.mediathumbnail.ComposableSingletons\$MediaThumbnailRowKt.lambda-2.<anonymous> (MediaThumbnailRow.kt:67)")
                a0_2.a(r1.c_2.d(ch.torvovio.plexcompanion.R.drawable.ic_poster_placeholder, composer, 0), null, i0_2.l(g_2.k, 0f, 1, null), null, ContentScale.Crop, 0f, null, composer, 25016, 104)
                if(l_2.O()) {
                    l_2.Y()
                }
            }
        }
        override fun invoke(boxScope: BoxScope, state: GlideImageState.Failure, composer: j_2, changed: Int) {
            drawPoster(boxScope, state, composer, changed)
        }
        companion object {
            val instance = PosterPlaceholderLambda()
        }
    }
}
