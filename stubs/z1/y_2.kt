// Stand-in for the minified library name z1.y_2: hands its call on to androidx.compose.ui.text.font.FontWeight.
package z1

import androidx.compose.ui.text.font.FontWeight

class y_2(val real: FontWeight) {
    /** FontWeight.Companion. */
    class a_2 internal constructor() {
        /** FontWeight.Bold. */
        fun a(): y_2 = y_2(FontWeight.Bold)
    }

    companion object {
        @JvmField
        val q = a_2()
    }
}
