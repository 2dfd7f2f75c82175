// Stand-in for the minified library name i0.m1_2: hands its call on to androidx.compose.runtime.ScopeUpdateScope.
package i0

import androidx.compose.runtime.ScopeUpdateScope

class m1_2(val real: ScopeUpdateScope) {
    /** updateScope: the runtime's composer reaches the block wrapped in [j_2]; changed passes unchanged. */
    fun a(block: Function2<j_2, Int, *>) = real.updateScope { composer, changed -> block(j_2(composer), changed) }
}
