package app.ixlevel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.i18n.StringResources
import d0.i1_2
import d0.n2_2

/**
 * Each lambda is created once, when the object is first used, so every caller gets the same
 * instance instead of a new one on each composition.
 */
internal object WishActionsSingletons {
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        i1_2.a()
    }

    /**
     * The label is looked up by key each time the button composes, not captured when the object is
     * first used.
     */
    val wishActionRequestButton: @Composable RowScope.() -> Unit = {
        n2_2.b(
            StringResources.getString("wishActionRequest"),
        )
    }

    val wishActionQualityButton: @Composable RowScope.() -> Unit = {
        n2_2.b(
            StringResources.getString("wishActionQuality"),
        )
    }

    val wishActionLanguageButton: @Composable RowScope.() -> Unit = {
        n2_2.b(
            StringResources.getString("wishActionLanguage"),
        )
    }

    val wishActionDeleteButton: @Composable RowScope.() -> Unit = {
        n2_2.b(
            StringResources.getString("wishActionDelete"),
        )
    }

    val wishActionAddInterestButton: @Composable RowScope.() -> Unit = {
        n2_2.b(
            StringResources.getString("wishActionAddInterest"),
        )
    }

    val wishActionRemoveInterestButton: @Composable RowScope.() -> Unit = {
        n2_2.b(
            StringResources.getString("wishActionRemoveInterest"),
        )
    }
}
