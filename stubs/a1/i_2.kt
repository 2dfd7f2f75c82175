// Stand-in for the minified library name a1.i_2: hands on to androidx.compose.ui.graphics.drawscope.Fill.
package a1

import androidx.compose.ui.graphics.drawscope.Fill

class i_2 private constructor() : f_2(Fill) {
    companion object {
        /** Fill. */
        @JvmField
        val a = i_2()
    }
}
