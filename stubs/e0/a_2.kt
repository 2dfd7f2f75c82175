// Stand-in for the minified library name e0.a_2: hands on to androidx.compose.material.icons.Icons.
package e0

import androidx.compose.material.icons.Icons

class a_2 private constructor() {
    /** Icons.Default. */
    fun a(): Icons.Filled = Icons.Default

    /** Icons.Filled. */
    object a_3 {
        @JvmField
        val a: Icons.Filled = Icons.Filled
    }

    /** Icons.Outlined. */
    object b_2 {
        @JvmField
        val a: Icons.Outlined = Icons.Outlined
    }

    companion object {
        /** Icons. */
        @JvmField
        val a = a_2()
    }
}
