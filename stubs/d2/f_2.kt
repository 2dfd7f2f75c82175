// Stand-in for the minified library name d2.f_2: the internal correctBlurRadius of Compose ui-text, redone.
package d2

object f_2 {
    /** A blur radius of 0 becomes Float.MIN_VALUE, as the Android shadow layer needs a positive radius. */
    @JvmStatic
    fun b(radius: Float): Float = if (radius == 0f) Float.MIN_VALUE else radius
}
