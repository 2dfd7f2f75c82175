// Stand-in for the minified library name f2.j_2: hands its calls on to androidx.compose.ui.text.style.TextDecoration.
package f2

import androidx.compose.ui.text.style.TextDecoration

class j_2(val real: TextDecoration) {
    /** contains(other). */
    fun d(other: j_2): Boolean = real.contains(other.real)

    override fun equals(other: Any?): Boolean = other is j_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    /** TextDecoration.Companion. */
    class a_2 internal constructor() {
        /** TextDecoration.LineThrough. */
        fun b(): j_2 = j_2(TextDecoration.LineThrough)

        /** TextDecoration.None. */
        fun c(): j_2 = j_2(TextDecoration.None)

        /** TextDecoration.Underline. */
        fun d(): j_2 = j_2(TextDecoration.Underline)
    }

    companion object {
        @JvmField
        val b = a_2()
    }
}
