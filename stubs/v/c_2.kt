// Stand-in for the minified library name v.c_2: hands its calls on to androidx.compose.foundation.layout.Arrangement.
package v

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

class c_2 private constructor() {
    /** Arrangement.Vertical. */
    open class e_2 internal constructor(open val real: Arrangement.Vertical)

    /** Arrangement.HorizontalOrVertical: an [e_2] that a Row takes too. */
    class HorizontalOrVertical internal constructor(override val real: Arrangement.HorizontalOrVertical) : e_2(real)

    /** Arrangement.SpaceAround. */
    fun d(): HorizontalOrVertical = HorizontalOrVertical(Arrangement.SpaceAround)

    /** Arrangement.SpaceBetween. */
    fun e(): HorizontalOrVertical = HorizontalOrVertical(Arrangement.SpaceBetween)

    /** Arrangement.SpaceEvenly. */
    fun f(): HorizontalOrVertical = HorizontalOrVertical(Arrangement.SpaceEvenly)

    /** Arrangement.Top. */
    fun h(): e_2 = e_2(Arrangement.Top)

    /** Arrangement.spacedBy(space: Dp), the space given as the raw Float of a Dp. */
    fun o(space: Float): HorizontalOrVertical = HorizontalOrVertical(Arrangement.spacedBy(Dp(space)))

    companion object {
        @JvmField
        val a = c_2()
    }
}
