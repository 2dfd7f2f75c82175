// Stand-in for the minified library name v.g_2: hands on to androidx.compose.foundation.layout.BoxScopeInstance.
package v

import androidx.compose.foundation.layout.BoxScope
import bridge.ComposeInternals

class g_2 private constructor() {
    companion object {
        /** BoxScopeInstance. */
        @JvmField
        val a: BoxScope = ComposeInternals.boxScope()
    }
}
