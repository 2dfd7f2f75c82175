/*
 * Lets a composition supply its own ViewModelStoreOwner through a composition local. When none is
 * provided, it falls back to the owner attached to the hosting view tree.
 */
package viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

public object LocalViewModelStoreOwner {
    /**
     * The provided owner, or else the one attached to the current view tree.
     */
    public val current: ViewModelStoreOwner?
        @Composable get() = LocalStoreOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()

    /**
     * Used with CompositionLocalProvider, this installs an owner for the subtree without exposing
     * the private local.
     */
    public infix fun provides(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> {
        return LocalStoreOwner.provides(viewModelStoreOwner)
    }

    /**
     * The null default is what makes the getter of current fall back to the view tree.
     */
    private val LocalStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> = compositionLocalOf { null }
}
