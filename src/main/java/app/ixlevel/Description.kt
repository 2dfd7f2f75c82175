/*
 * Renders a detail screen's overview block: a localized heading in the h2 style, then the given
 * description text, both in the theme's onPrimary color.
 */
package app.ixlevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.i18n.StringResources
import app.theme.dimensions as padding

/**
 * An empty description emits nothing, so the caller's modifier and any spacing it carries are not
 * applied either.
 */
@Composable
internal fun Description(
    description: String,
    modifier: Modifier = Modifier,
) {
    // The overview section is only shown for a non-empty description
    if (description.isNotEmpty()) {
        // The theme's spacing value separates the heading from the body text, and the modifier
        // applies to this column rather than to either text.
        Column(
            verticalArrangement = Arrangement.spacedBy(padding().spacing),
            modifier = modifier,
            content = {
                Text(
                    text = StringResources.getString("detailScreenOverview"),
                    color = MaterialTheme.colors.onPrimary,
                    style = MaterialTheme.typography.h2,
                )
                Text(
                    text = description,
                    color = MaterialTheme.colors.onPrimary,
                )
            },
        )
    }
}
