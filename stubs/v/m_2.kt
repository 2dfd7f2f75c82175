// Stand-in for the minified library name v.m_2: hands on to androidx.compose.foundation.layout.ColumnScopeInstance.
package v

import androidx.compose.foundation.layout.ColumnScope
import bridge.ComposeInternals

/** The real ColumnScopeInstance as an [l_2]. */
class m_2 private constructor(real: ColumnScope) : l_2, ColumnScope by real {
    companion object {
        /** ColumnScopeInstance. */
        @JvmField
        val a = m_2(ComposeInternals.columnScope())
    }
}
