package app.text.paint

import android.graphics.Typeface
import z1.l0_2
import z1.y_2

/**
 * Typeface that provides an Android [Typeface] for a given font weight, style and synthesis.
 */
interface TypefaceLoader : l0_2 {
    /**
     * Returns a non-null Typeface for the weight, style and synthesis values it receives.
     */
    fun loadTypeface(fontWeight: y_2, fontStyle: Int, synthesis: Int): Typeface
}
