// Stand-in for the minified library name i0.l_2: hands its calls on to the trace helpers of androidx.compose.runtime (ComposerKt).
package i0

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object l_2 {
    @JvmStatic
    fun O(): Boolean = isTraceInProgress()

    @JvmStatic
    fun Z(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)

    @JvmStatic
    fun Y() = traceEventEnd()
}
