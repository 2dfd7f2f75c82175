// Stand-in for the minified library name v.l0_2: hands its call on to androidx.compose.foundation.layout.Spacer (SpacerKt).
package v

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import i0.j_2
import t0.g_2

object l0_2 {
    /** Spacer(modifier), lowered form. */
    @JvmStatic
    fun a(modifier: g_2, composer: j_2, changed: Int) {
        val content: @Composable () -> Unit = { Spacer(modifier.real) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer.real, 0)
    }
}
