/*
 * Holds reusable composable lambdas: a progress spinner for animated-visibility content and a set
 * of button labels, each a Text with a localized string. Because they are vals on an object,
 * callers pass the same lambda instances on every recomposition instead of creating new ones
 * inline.
 */
package app.ixlevel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.i18n.StringResources

internal object WishActionsSingletons {
    /**
     * The AnimatedVisibilityScope receiver lets this be passed directly as AnimatedVisibility
     * content; with no progress value, the spinner is indeterminate.
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator()
    }

    /**
     * The RowScope receiver matches a material button's content slot, and each label looks up its
     * string key again on every composition.
     */
    val wishActionRequestButton: @Composable RowScope.() -> Unit = {
        Text(
            StringResources.getString("wishActionRequest"),
        )
    }

    val wishActionQualityButton: @Composable RowScope.() -> Unit = {
        Text(
            StringResources.getString("wishActionQuality"),
        )
    }

    val wishActionLanguageButton: @Composable RowScope.() -> Unit = {
        Text(
            StringResources.getString("wishActionLanguage"),
        )
    }

    val wishActionDeleteButton: @Composable RowScope.() -> Unit = {
        Text(
            StringResources.getString("wishActionDelete"),
        )
    }

    val wishActionAddInterestButton: @Composable RowScope.() -> Unit = {
        Text(
            StringResources.getString("wishActionAddInterest"),
        )
    }

    /**
     * Add and remove interest are separate lambdas, so a caller switches the label by choosing one
     * or the other.
     */
    val wishActionRemoveInterestButton: @Composable RowScope.() -> Unit = {
        Text(
            StringResources.getString("wishActionRemoveInterest"),
        )
    }
}
