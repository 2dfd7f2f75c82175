// Stand-in for the minified library name s.w0_2: hands its calls on to androidx.compose.foundation.rememberScrollState and verticalScroll (ScrollKt).
package s

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import i0.j_2
import t0.g_2

object w0_2 {
    /** rememberScrollState(initial); default bit 0 means initial = 0. */
    @JvmStatic
    fun a(initial: Int, composer: j_2, changed: Int, default: Int): ScrollState {
        val actualInitial = if (default and 1 != 0) 0 else initial
        var state: ScrollState? = null
        val content: @Composable () -> Unit = { state = rememberScrollState(actualInitial) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer.real, 0)
        return state!!
    }

    /** Modifier.verticalScroll(state, enabled, flingBehavior, reverseScrolling); mask bits 1-3 mean the defaults. */
    @JvmStatic
    fun d(
        modifier: g_2,
        state: ScrollState,
        enabled: Boolean,
        flingBehavior: FlingBehavior?,
        reverseScrolling: Boolean,
        mask: Int,
        marker: Any?,
    ): g_2 = g_2(
        modifier.real.verticalScroll(
            state = state,
            enabled = if (mask and 2 != 0) true else enabled,
            flingBehavior = if (mask and 4 != 0) null else flingBehavior,
            reverseScrolling = if (mask and 8 != 0) false else reverseScrolling,
        ),
    )
}
