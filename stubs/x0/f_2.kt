// Stand-in for the minified library name x0.f_2: hands its calls on to androidx.compose.ui.geometry.Offset.
package x0

import androidx.compose.ui.geometry.Offset

/** Offset as its packed Long: x in the high 32 bits, y in the low 32 bits, as in the value class. */
object f_2 {
    /** x. */
    @JvmStatic
    fun o(offset: Long): Float = Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())).x

    /** y. */
    @JvmStatic
    fun p(offset: Long): Float = Offset(Float.fromBits((offset ushr 32).toInt()), Float.fromBits(offset.toInt())).y

    /** The packed Long of [offset]. */
    @JvmStatic
    fun pack(offset: Offset): Long = (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
}
