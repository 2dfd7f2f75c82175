package app.text.paint

import android.graphics.Typeface
import androidx.compose.runtime.State

// Keeps the value the resolve result held when created, so later changes of it can be detected.
internal class ResolvedTypeface(private val resolveResult: State<Any>) {
    private val resolvedValue = resolveResult.value
    /**
     * Throws ClassCastException if the stored value is not a Typeface.
     */
    val typeface get() = resolvedValue as Typeface
    /**
     * Compares by identity, so an equal but distinct object counts as changed.
     */
    val isValueChanged get() = resolveResult.value !== resolvedValue
}
