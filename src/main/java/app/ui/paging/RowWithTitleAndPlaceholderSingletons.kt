/*
 * Holds two composable lambdas that show the localized no-data text with the theme's horizontal
 * padding inside an animated-visibility scope; as fields of a singleton, each is created once and
 * the same instance is passed to every caller.
 */
package app.ui.paging

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.i18n.StringResources
import app.theme.dimensions as dimensPadding

object RowWithTitleAndPlaceholderSingletons {
    @JvmField
    val noDataText: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = StringResources.getString("noData"),
            modifier = Modifier.padding(horizontal = dimensPadding().horizontal)
        )
    }

    /**
     * Same output as noDataText; editing one leaves the other unchanged.
     */
    @JvmField
    val pagedNoDataText: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = StringResources.getString("noData"),
            modifier = Modifier.padding(horizontal = dimensPadding().horizontal)
        )
    }
}
