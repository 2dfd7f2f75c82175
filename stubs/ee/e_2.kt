// Stand-in for the minified library name ee.e_2: hands its call on to com.skydoves.landscapist.glide.GlideImage (GlideImageKt).
package ee

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.glide.GlideImageState
import i0.j_2
import t0.g_2

object e_2 {
    /** Default bits of glideRequestType, requestBuilder, requestOptions, requestListener, component, onImageStateChanged, previewPlaceholder and success. */
    private const val ALWAYS_DEFAULTED = 2940

    /**
     * GlideImage(imageModel, modifier, glideRequestType, requestBuilder, requestOptions, requestListener, component,
     * imageOptions, onImageStateChanged, previewPlaceholder, loading, success, failure) in its landscapist 2.1 layout;
     * bit i of [default] set means parameter i takes its real default. The lowered code gives only imageModel,
     * modifier, imageOptions, loading and failure, so the other parameters must be defaulted. [loading] and
     * [failure] are blocks made by p0.c_2.c or real composable lambdas.
     */
    @JvmStatic
    fun a(
        imageModel: () -> Any?,
        modifier: g_2?,
        glideRequestType: Any?,
        requestBuilder: Any?,
        requestOptions: Any?,
        requestListener: Any?,
        component: Any?,
        imageOptions: ImageOptions?,
        onImageStateChanged: Any?,
        previewPlaceholder: Int,
        loading: Any?,
        success: Any?,
        failure: Any?,
        composer: j_2,
        changed0: Int,
        changed1: Int,
        default: Int,
    ) {
        require(default and ALWAYS_DEFAULTED == ALWAYS_DEFAULTED) { "GlideImage: unsupported arguments, default mask $default" }
        fun given(bit: Int) = default and (1 shl bit) == 0
        @Suppress("UNCHECKED_CAST")
        val bridge: @Composable () -> Unit = {
            GlideImage(
                imageModel = imageModel,
                modifier = if (given(1) && modifier != null) modifier.real else Modifier,
                imageOptions = if (given(7) && imageOptions != null) imageOptions else ImageOptions(),
                loading = slot<@Composable BoxScope.(GlideImageState.Loading) -> Unit>(if (given(10)) loading else null),
                failure = slot<@Composable BoxScope.(GlideImageState.Failure) -> Unit>(if (given(12)) failure else null),
            )
        }
        @Suppress("UNCHECKED_CAST")
        (bridge as (Composer, Int) -> Unit).invoke(composer.real, 0)
    }

    /** A slot as its function type, without Kotlin's arity check: the runtime's composable lambdas report arity 2. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> slot(block: Any?): T? = block as T?
}
