// Stand-in for the minified library name i0.d0_2: hands its call on to androidx.compose.runtime.LaunchedEffect (EffectsKt).
package i0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

object d0_2 {
    /** LaunchedEffect(key1, block). */
    @JvmStatic
    fun d(key1: Any?, block: suspend CoroutineScope.() -> Unit, composer: j_2, changed: Int) {
        val content: @Composable () -> Unit = { LaunchedEffect(key1, block) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer.real, 0)
    }
}
