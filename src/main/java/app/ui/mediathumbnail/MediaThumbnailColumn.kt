/*
 * Renders one media thumbnail as a vertical card: a rounded, fixed-size column holding a cropped
 * poster, the title, and a row with the release year and an already-online indicator. The function
 * drives the composer directly. It emits a column node and then a nested row node, and hands each
 * node its MeasurePolicy, Density, LayoutDirection and ViewConfiguration before running its
 * content. It then issues the closing calls in reverse order. Finally it registers a lambda that
 * calls the function again with the same resolved arguments.
 */
package app.ui.mediathumbnail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import com.skydoves.landscapist.ImageOptions

import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail

import d0.n2_2
import d0.y0_2

import i0.h_2
import i0.j_2
import i0.l_2
import i0.o1_2

import m1.x_2

import s.m_2

import t0.g_2

import app.theme.AppTheme
import app.ui.mediathumbnail.MediaThumbnailColumnComposables as ColumnThumbnailLambdas
import app.theme.AppTypography

import v.f0_2
import v.i0_2
import v.k_2
import v.y_2

/**
 * Bit 2 of defaults marks modifier as omitted and bit 4 marks onClick as omitted; changed is the
 * caller's change mask, forwarded to tracing and reused on restart.
 */
fun MediaThumbnailColumn(
    mediaThumbnail: MediaThumbnail,
    modifier: g_2?,
    onClick: Function0<Unit>?,
    composer: j_2,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.p(891525860)
    // Example: with defaults = 6 both bits are set, so actualModifier becomes g_2.k and click
    // becomes null, and the else branch below is taken.
    val actualModifier: g_2? = if ((defaults and 2) != 0) g_2.k else modifier
    val click: Function0<Unit>? = if ((defaults and 4) != 0) null else onClick
    // This trace start is paired with l_2.Y() at the end, and both sit under the same l_2.O()
    // check, so they always occur together.
    if (l_2.O()) {
        l_2.Z(891525860, changed, -1,
            "example.acme.plexcompanion.mobile.android.ui.view.mediathumbnail.MediaThumbnailColumn (MediaThumbnailColumn.kt:30)")
    }
    // The card chain starts from actualModifier and applies a RoundedCornerShape at the theme's
    // large corner radius, a 116 dp dimension and a material theme color, in that order.
    val cardModifier = s.g_2.b(
        i0_2.B(i0_2.x(v0.d_2.a(actualModifier, RoundedCornerShape(Dp(AppTheme.cornerRadius(restartComposer, 0).large))), Dp(116f).value), null, false, 3, null),
        y0_2.a.a(restartComposer, 8).l(), null, 2, null
    )
    // Every e(key) call in this function has a matching later K() call (ten of each), so the click
    // branch and the else branch leave the same nesting behind.
    restartComposer.e(-981593744)
    val clickModifier: g_2
    if (click != null) {
        val companion = g_2.k
        restartComposer.e(1157296644)
        val clickChanged = restartComposer.O(click)
        var onClickWrapper: Any? = restartComposer.f()
        // Remembered wrapper around the callback, recreated when the callback changes
        if (clickChanged || onClickWrapper == Composer.Empty) {
            // The wrapper captures click rather than the stored onClickWrapper, so invoking it
            // always forwards to the callback passed in this composition.
            onClickWrapper = object : Function0<Unit> {
                override fun invoke() {
                    click.invoke()
                }
            }
            restartComposer.G(onClickWrapper)
        }
        restartComposer.K()
        // When click is null no wrapper is stored or read, and the card gets g_2.k in place of a
        // click modifier.
        clickModifier = m_2.e(companion, false, null, null, onClickWrapper as Function0<Unit>, 7, null)
    } else {
        clickModifier = g_2.k
    }
    restartComposer.K()
    // The column gets the theme's medium spacing as one padding value, and the same medium spacing
    // separates its children vertically.
    val columnModifier = y_2.m(cardModifier.k0(clickModifier), 0f, 0f, 0f, AppTheme.spacing(restartComposer, 0).medium, 7, null)
    val verticalArrangement = Arrangement.spacedBy(Dp(AppTheme.spacing(restartComposer, 0).medium))
    restartComposer.e(-483455358)
    val columnMeasurePolicy: MeasurePolicy = k_2.a(verticalArrangement, Alignment.Start, restartComposer, 0)
    restartComposer.e(-1323940314)
    val density: Density = restartComposer.v(LocalDensity)
    val layoutDirection: LayoutDirection = restartComposer.v(LocalLayoutDirection)
    val viewConfiguration: ViewConfiguration = restartComposer.v(LocalViewConfiguration)
    val nodeCompanion = o1.f_2.g
    val columnFactory = nodeCompanion.a()
    val columnContent = x_2.a(columnModifier)
    // w() must return an Applier; otherwise h_2.c() is called before the node is emitted.
    if (restartComposer.w() !is Applier<*>) {
        h_2.c()
    }
    restartComposer.s()
    // m() decides whether the column factory is passed to r() or F() is called instead; either way
    // u() follows before the node's properties are set.
    if (restartComposer.m()) {
        restartComposer.r(columnFactory)
    } else {
        restartComposer.F()
    }
    restartComposer.u()
    val columnUpdater = i0.j2_2.a(restartComposer)
    // The measure policy, density, layout direction and view configuration are written through the
    // updater, each paired with its own key from nodeCompanion.
    i0.j2_2.b(columnUpdater, columnMeasurePolicy, nodeCompanion.d())
    i0.j2_2.b(columnUpdater, density, nodeCompanion.b())
    i0.j2_2.b(columnUpdater, layoutDirection, nodeCompanion.c())
    i0.j2_2.b(columnUpdater, viewConfiguration, nodeCompanion.f())
    restartComposer.i()
    columnContent.invoke(o1_2.a(o1_2.b(restartComposer)), restartComposer, 0)
    restartComposer.e(2058660585)
    restartComposer.e(-1163856341)
    val imageModel = object : Function0<Any> {
        // The poster model joins a fixed base path and posterPath each time the lambda is invoked,
        // so a changed posterPath shows up on the next load.
        override fun invoke(): Any = "https://image.tmdb.org/t/p/w300/" + mediaThumbnail.posterPath
    }
    val companion = g_2.k
    val imageModifier = i0_2.n(i0_2.o(companion, Dp(175f).value), 0f, 1, null)
    val imageOptions = ImageOptions(contentScale = ContentScale.Crop)
    // The loading and failure slots come from MediaThumbnailColumnComposables, not
    // ThumbnailLambdas, so this card's slot drawables are set separately from the row's.
    ee.e_2.a(imageModel, imageModifier, null, null, null, null, null, imageOptions, null, 0,
        ColumnThumbnailLambdas.getLoadingLambda(), null, ColumnThumbnailLambdas.getPlaceholderLambda(), restartComposer, 48, 390, 2940)
    val title = mediaThumbnail.title
    val overflowCompanion = f2.r_2.a
    val titleOverflow = overflowCompanion.b()
    val titleStyle = AppTypography.typography().body
    n2_2.b(title, y_2.k(companion, AppTheme.spacing(restartComposer, 0).medium, 0f, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, titleOverflow,
        false, 1, null, titleStyle, restartComposer, 0, 3120, 22524)
    // Title and details row use the same horizontal inset, the medium spacing, so their text lines
    // up on the left edge.
    val detailsModifier = y_2.k(companion, AppTheme.spacing(restartComposer, 0).medium, 0f, 2, null)
    val horizontalArrangement = Arrangement.spacedBy(Dp(AppTheme.spacing(restartComposer, 0).medium))
    restartComposer.e(693286680)
    val rowMeasurePolicy: MeasurePolicy = f0_2.a(horizontalArrangement, Alignment.Top, restartComposer, 0)
    restartComposer.e(-1323940314)
    val rowDensity: Density = restartComposer.v(LocalDensity)
    val rowLayoutDirection: LayoutDirection = restartComposer.v(LocalLayoutDirection)
    val rowViewConfiguration: ViewConfiguration = restartComposer.v(LocalViewConfiguration)
    val rowFactory = nodeCompanion.a()
    val rowContent = x_2.a(detailsModifier)
    // The nested row repeats the column's emission steps with its own measure policy, and it reads
    // the density, layout direction and view configuration again at this point.
    if (restartComposer.w() !is Applier<*>) {
        h_2.c()
    }
    restartComposer.s()
    if (restartComposer.m()) {
        restartComposer.r(rowFactory)
    } else {
        restartComposer.F()
    }
    restartComposer.u()
    val rowUpdater = i0.j2_2.a(restartComposer)
    i0.j2_2.b(rowUpdater, rowMeasurePolicy, nodeCompanion.d())
    i0.j2_2.b(rowUpdater, rowDensity, nodeCompanion.b())
    i0.j2_2.b(rowUpdater, rowLayoutDirection, nodeCompanion.c())
    i0.j2_2.b(rowUpdater, rowViewConfiguration, nodeCompanion.f())
    restartComposer.i()
    rowContent.invoke(o1_2.a(o1_2.b(restartComposer)), restartComposer, 0)
    restartComposer.e(2058660585)
    restartComposer.e(-678309503)
    val rowScope = v.h0_2.a
    // Only the year of releaseDate is shown, for example a date in 2021 becomes the text 2021.
    val infoText = mediaThumbnail.releaseDate.year.toString()
    val infoOverflow = overflowCompanion.b()
    val infoStyle = AppTypography.typography().body
    n2_2.b(infoText, v.g0_2.b(rowScope, companion, 1f, false, 2, null), 0L, 0L, null, null, null, 0L, null, null, 0L, infoOverflow, false, 1,
        null, infoStyle, restartComposer, 0, 3120, 22524)
    // Shown only while the thumbnail is marked as already online
    n.c_2.c(rowScope, mediaThumbnail.isAlreadyOnline, null, null, null, null, ColumnThumbnailLambdas.getAlreadyOnlineLambda(), restartComposer, 1572870, 30)
    // Closing calls run innermost first: the row's groups, its node (L) and its content groups,
    // then the same for the column, ending with the click-branch group.
    restartComposer.K()
    restartComposer.K()
    restartComposer.L()
    restartComposer.K()
    restartComposer.K()
    restartComposer.K()
    restartComposer.K()
    restartComposer.L()
    restartComposer.K()
    restartComposer.K()
    if (l_2.O()) {
        l_2.Y()
    }
    val scope = restartComposer.y()
    if (scope != null) {
        // Runs this function again when the scope is recomposed
        scope.a(object : Function2<j_2, Int, Unit> {
            override fun invoke(nextComposer: j_2, flags: Int) {
                // changed or 1 sets the lowest bit of the mask for the restart, and actualModifier
                // and click are passed already resolved together with the unchanged defaults.
                MediaThumbnailColumn(mediaThumbnail, actualModifier, click, nextComposer, changed or 1, defaults)
            }
        })
    }
}
