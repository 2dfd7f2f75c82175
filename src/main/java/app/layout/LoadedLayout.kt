/*
 * Lays out a detail screen from a caller-supplied backdrop, body and title. One scroll state
 * drives three effects: the column scrolls, the backdrop gets top padding of half the scroll
 * offset, and the app bar's background and title gain opacity as the offset grows. The body is
 * shifted up to overlap the backdrop's bottom. The app bar is emitted after the surface into the
 * same parent, so its placement depends on the caller's layout.
 */
package app.layout

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.dimensions as dimens
import app.theme.elevatedSurface

/**
 * The backdrop lambda must apply the given modifier to receive the parallax padding and fill the
 * capped box.
 */
@Composable
fun LoadedLayout(
    title: String,
    onNavigationIconPressed: () -> Unit,
    backdrop: @Composable (modifier: Modifier) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Read by both the column and AppBar, so one scroll drives both the parallax and the fade.
    val scrollState = rememberScrollState()

    Surface(color = MaterialTheme.colors.background) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
        ) {
            // The backdrop moves at half the scroll speed
            val backdropTopPadding = with(LocalDensity.current) { (scrollState.value / 2).toDp() }

            // Caps the backdrop at 250 dp, the same distance at which the app bar becomes opaque.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 250.dp)
                    .background(MaterialTheme.colors.background),
            ) {
                // The padding grows downward while the column scrolls up, so a 400 px scroll moves
                // the backdrop up only 200 px on screen.
                backdrop(
                    Modifier
                        .fillMaxSize()
                        .padding(top = backdropTopPadding)
                )
            }

            // Offset moves drawing, not measured size, so the body overlaps the backdrop's bottom
            // 60 dp without changing the scroll length.
            Column(
                modifier = Modifier.offset(y = (-60).dp),
                verticalArrangement = Arrangement.spacedBy(dimens.verticalSpacing),
            ) {
                content()
            }
        }
    }

    AppBar(
        scrollState = scrollState,
        title = title,
        onNavigationIconPressed = onNavigationIconPressed,
    )
}

/**
 * Alpha is the scroll offset in dp divided by 250, so 125 dp gives 0.5, and an unscrolled screen
 * gives 0, leaving the bar and title invisible over the backdrop.
 */
@Composable
private fun AppBar(
    scrollState: ScrollState,
    title: String,
    onNavigationIconPressed: () -> Unit,
) {
    // Fully opaque once the content has scrolled 250 dp
    val appBarBackgroundAlpha =
        (with(LocalDensity.current) { scrollState.value.toDp() }.value * 0.4f / 100f).coerceIn(0f, 1f)

    Column {
        // Elevation is set to 0 below, so the bar takes the 4 dp surface colour but casts no
        // shadow.
        val appBarColor = MaterialTheme.colors.elevatedSurface(elevation = 4.dp)

        // In the icon, clip precedes clickable so the ripple is circular, and padding follows
        // clickable so the padded area is touchable.
        TopAppBar(
            title = {
                Row {
                    // Uses the same alpha, so the title fades in with the background.
                    Text(
                        text = title,
                        modifier = Modifier.padding(end = dimens.horizontalPadding),
                        color = MaterialTheme.colors.onBackground.copy(alpha = appBarBackgroundAlpha),
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                    )
                }
            },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = "navigationIcon",
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onNavigationIconPressed)
                        .padding(horizontal = dimens.horizontalPadding)
                        .fillMaxHeight(),
                )
            },
            backgroundColor = appBarColor.copy(alpha = appBarBackgroundAlpha),
            contentColor = MaterialTheme.colors.onSurface,
            elevation = 0.dp,
        )
    }
}
