// Stand-in for the minified library name y0.e1_2: hands its calls on to androidx.compose.ui.graphics.Shadow.
package y0

import androidx.compose.ui.graphics.Shadow

class e1_2(val real: Shadow) {
    /** blurRadius. */
    fun b(): Float = real.blurRadius

    /** color, as its packed Long. */
    fun c(): Long = real.color.value.toLong()

    /** offset, as its packed Long. */
    fun d(): Long = x0.f_2.pack(real.offset)

    override fun equals(other: Any?): Boolean = other is e1_2 && other.real == real

    override fun hashCode(): Int = real.hashCode()

    /** Shadow.Companion. */
    class a_2 internal constructor() {
        /** Shadow.None. */
        fun a(): e1_2 = e1_2(Shadow.None)
    }

    companion object {
        @JvmField
        val d = a_2()
    }
}
