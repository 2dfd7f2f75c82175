package app.ixlevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.i18n.StringResources
import app.theme.dimensions as padding
import d0.n2_2
import d0.y0_2

/**
 * For an empty description, nothing is emitted, so the modifier and its spacing take up no room.
 */
@Composable
internal fun Description(
    description: String,
    modifier: Modifier = Modifier,
) {
    // The overview section is only shown for a non-empty description
    if (description.isNotEmpty()) {
        // Both texts share one colour. Only the heading sets a style.
        Column(
            verticalArrangement = Arrangement.spacedBy(padding().spacing),
            modifier = modifier,
            content = {
                n2_2.b(
                    text = StringResources.getString("detailScreenOverview"),
                    color = y0_2.a.a().e(),
                    style = y0_2.a.c().f(),
                )
                n2_2.b(
                    text = description,
                    color = y0_2.a.a().e(),
                )
            },
        )
    }
}
