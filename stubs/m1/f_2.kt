// Stand-in for the minified library name m1.f_2: hands its call on to androidx.compose.ui.layout.ContentScale.
package m1

import androidx.compose.ui.layout.ContentScale

class f_2 private constructor() {
    /** ContentScale.Companion. */
    class a_2 internal constructor() {
        /** ContentScale.Crop. */
        fun a(): ContentScale = ContentScale.Crop
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
