// Stand-in for the minified library name androidx.compose.ui.platform.a0_2: hands its call on to androidx.compose.ui.platform.LocalContext (AndroidCompositionLocals_androidKt).
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal

object a0_2 {
    @JvmStatic
    fun g(): ProvidableCompositionLocal<Context> = LocalContext
}
