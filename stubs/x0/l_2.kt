// Stand-in for the minified library name x0.l_2: hands on to androidx.compose.ui.geometry.Size.
package x0

import androidx.compose.ui.geometry.Size

/** Size, held as its packed Long: width in the high 32 bits, height in the low 32 bits, as in the value class. */
class l_2 private constructor(private val packed: Long) {
    val real: Size
        get() = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    /** packedValue (unbox-impl). */
    fun m(): Long = packed

    /** Size.Companion. */
    class a_2 internal constructor() {
        /** Size.Unspecified, as its packed Long. */
        fun a(): Long = pack(Size.Unspecified)
    }

    companion object {
        @JvmField
        val b = a_2()

        /** box-impl. */
        @JvmStatic
        fun c(packed: Long): l_2 = l_2(packed)

        /** equals-impl0. */
        @JvmStatic
        fun f(first: Long, second: Long): Boolean = c(first).real == c(second).real

        private fun pack(size: Size): Long =
            (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
