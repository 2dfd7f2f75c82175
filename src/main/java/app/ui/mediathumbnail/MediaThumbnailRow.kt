/*
 * Renders one media thumbnail as a horizontal row: a small rounded poster, and beside it a column
 * with the title above an info row. The info row holds the release year and, when the item is
 * marked already online, a translated notice. Three layout nodes nest here: the outer row, the
 * text column and the info row. Each node is emitted, given its MeasurePolicy, Density,
 * LayoutDirection and ViewConfiguration, and filled before all closing calls run together near the
 * end. The optional click callback is wrapped once per callback, combined with the caller's
 * modifier, and the function re-registers itself with those resolved values for recomposition.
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

import app.i18n.StringResources as Localization

import m1.x_2

import s.m_2

import t0.g_2

import app.theme.AppTheme

import v.f0_2
import v.i0_2
import v.k_2

import z1.y_2

/**
 * Same defaults bits as the column card: 2 for modifier and 4 for onClick. Because actualModifier
 * is later dereferenced with !!, a null modifier is only accepted when bit 2 is set.
 */
fun MediaThumbnailRow(
    mediaThumbnail: MediaThumbnail,
    modifier: g_2?,
    onClick: Function0<Unit>?,
    composer: j_2,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.p(-183858142)
    val actualModifier: g_2? = if ((defaults and 2) != 0) g_2.k else modifier
    val click: Function0<Unit>? = if ((defaults and 4) != 0) null else onClick
    if (l_2.O()) {
        l_2.Z(-183858142, changed, -1,
            "example.acme.plexcompanion.mobile.android.ui.view.mediathumbnail.MediaThumbnailRow (MediaThumbnailRow.kt:33)")
    }
    restartComposer.e(2081941767)
    val clickModifier: g_2
    if (click != null) {
        // The rounded clip at the theme's small corner radius is applied only when there is a
        // click callback; without one, clickModifier is just g_2.k.
        val clippedModifier = v0.d_2.a(g_2.k, RoundedCornerShape(Dp(AppTheme.cornerRadius(restartComposer, 0).small)))
        restartComposer.e(1157296644)
        val clickChanged = restartComposer.O(click)
        var onClickWrapper: Any? = restartComposer.f()
        // Remembered wrapper around the callback, recreated when the callback changes
        if (clickChanged || onClickWrapper == Composer.Empty) {
            // The wrapper forwards to the click captured in this call, so a recomposition with a
            // new callback stores a fresh wrapper instead of keeping the old one.
            onClickWrapper = object : Function0<Unit> {
                override fun invoke() {
                    click.invoke()
                }
            }
            restartComposer.G(onClickWrapper)
        }
        restartComposer.K()
        clickModifier = m_2.e(clippedModifier, false, null, null, onClickWrapper as Function0<Unit>, 7, null)
    } else {
        clickModifier = g_2.k
    }
    restartComposer.K()
    // If modifier was passed as null while bit 2 of defaults is clear, the !! here throws before
    // any node is emitted.
    val rowModifier = actualModifier!!.k0(clickModifier)
    val verticalAlignment = Alignment.CenterVertically
    val horizontalArrangement = Arrangement.spacedBy(Dp(AppTheme.spacing(restartComposer, 0).small))
    restartComposer.e(693286680)
    // The outer row centers its children vertically and separates the poster from the text column
    // by the theme's small spacing.
    val rowMeasurePolicy: MeasurePolicy = f0_2.a(horizontalArrangement, verticalAlignment, restartComposer, 48)
    restartComposer.e(-1323940314)
    val density: Density = restartComposer.v(LocalDensity)
    val layoutDirection: LayoutDirection = restartComposer.v(LocalLayoutDirection)
    val viewConfiguration: ViewConfiguration = restartComposer.v(LocalViewConfiguration)
    val nodeCompanion = o1.f_2.g
    val rowFactory = nodeCompanion.a()
    val rowContent = x_2.a(rowModifier)
    // w() must return an Applier; otherwise h_2.c() is called first, and the same check precedes
    // each of the three nodes.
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
    i0.j2_2.b(rowUpdater, density, nodeCompanion.b())
    i0.j2_2.b(rowUpdater, layoutDirection, nodeCompanion.c())
    i0.j2_2.b(rowUpdater, viewConfiguration, nodeCompanion.f())
    restartComposer.i()
    rowContent.invoke(o1_2.a(o1_2.b(restartComposer)), restartComposer, 0)
    restartComposer.e(2058660585)
    restartComposer.e(-678309503)
    val imageModel = object : Function0<Any> {
        // The model string is built when the lambda runs, by appending posterPath to a fixed base
        // path, just as in the column card.
        override fun invoke(): Any = "https://image.tmdb.org/t/p/w300/" + mediaThumbnail.posterPath
    }
    val companion = g_2.k
    // The poster gets 80 dp and 53 dp dimensions and a 4 dp RoundedCornerShape, a fixed corner
    // that does not follow the theme radius used for the click clip.
    val imageModifier = v0.d_2.a(i0_2.x(i0_2.o(companion, Dp(80f).value), Dp(53f).value), RoundedCornerShape(Dp(4f)))
    val imageOptions = ImageOptions(contentScale = ContentScale.Crop)
    // Loading and failure slots come from ThumbnailLambdas; both draw a drawable cropped to the
    // poster's box.
    ee.e_2.a(imageModel, imageModifier, null, null, null, null, null, imageOptions, null, 0,
        ThumbnailLambdas.getLoadingLambda(), null, ThumbnailLambdas.getPlaceholderLambda(), restartComposer, 0, 390, 2940)
    // SpaceEvenly divides the column's free space equally around the title and the info row.
    val columnArrangement = Arrangement.SpaceEvenly
    restartComposer.e(-483455358)
    val columnMeasurePolicy: MeasurePolicy = k_2.a(columnArrangement, Alignment.Start, restartComposer, 6)
    restartComposer.e(-1323940314)
    val columnDensity: Density = restartComposer.v(LocalDensity)
    val columnLayoutDirection: LayoutDirection = restartComposer.v(LocalLayoutDirection)
    val columnViewConfiguration: ViewConfiguration = restartComposer.v(LocalViewConfiguration)
    val columnFactory = nodeCompanion.a()
    val columnContent = x_2.a(companion)
    if (restartComposer.w() !is Applier<*>) {
        h_2.c()
    }
    restartComposer.s()
    if (restartComposer.m()) {
        restartComposer.r(columnFactory)
    } else {
        restartComposer.F()
    }
    restartComposer.u()
    val columnUpdater = i0.j2_2.a(restartComposer)
    i0.j2_2.b(columnUpdater, columnMeasurePolicy, nodeCompanion.d())
    i0.j2_2.b(columnUpdater, columnDensity, nodeCompanion.b())
    i0.j2_2.b(columnUpdater, columnLayoutDirection, nodeCompanion.c())
    i0.j2_2.b(columnUpdater, columnViewConfiguration, nodeCompanion.f())
    restartComposer.i()
    columnContent.invoke(o1_2.a(o1_2.b(restartComposer)), restartComposer, 0)
    restartComposer.e(2058660585)
    restartComposer.e(-1163856341)
    val title = mediaThumbnail.title
    val materialTheme = y0_2.a
    // Title and year share the color from the e() entry of the material theme colors, while the
    // online notice uses the j() entry.
    val titleColor = materialTheme.a(restartComposer, 8).e()
    val overflowCompanion = f2.r_2.a
    val titleOverflow = overflowCompanion.b()
    val titleWeight = y_2.q.a()
    val titleModifier = i0_2.n(companion, 0f, 1, null)
    // The title gets a weight from y_2.q and a modifier built from companion; the two int masks
    // that follow differ from those passed with the year text.
    n2_2.b(title, titleModifier, titleColor, 0L, null, titleWeight, null, 0L, null, null, 0L, titleOverflow, false, 2, null, null,
        restartComposer, 196656, 3120, 55256)
    // SpaceBetween places the year at the start and, when shown, the notice at the end of the info
    // row.
    val infoArrangement = Arrangement.SpaceBetween
    val infoModifier = i0_2.n(companion, 0f, 1, null)
    restartComposer.e(693286680)
    val infoMeasurePolicy: MeasurePolicy = f0_2.a(infoArrangement, Alignment.Top, restartComposer, 6)
    restartComposer.e(-1323940314)
    val infoDensity: Density = restartComposer.v(LocalDensity)
    val infoLayoutDirection: LayoutDirection = restartComposer.v(LocalLayoutDirection)
    val infoViewConfiguration: ViewConfiguration = restartComposer.v(LocalViewConfiguration)
    val infoFactory = nodeCompanion.a()
    val infoContent = x_2.a(infoModifier)
    if (restartComposer.w() !is Applier<*>) {
        h_2.c()
    }
    restartComposer.s()
    if (restartComposer.m()) {
        restartComposer.r(infoFactory)
    } else {
        restartComposer.F()
    }
    restartComposer.u()
    val infoUpdater = i0.j2_2.a(restartComposer)
    i0.j2_2.b(infoUpdater, infoMeasurePolicy, nodeCompanion.d())
    i0.j2_2.b(infoUpdater, infoDensity, nodeCompanion.b())
    i0.j2_2.b(infoUpdater, infoLayoutDirection, nodeCompanion.c())
    i0.j2_2.b(infoUpdater, infoViewConfiguration, nodeCompanion.f())
    restartComposer.i()
    infoContent.invoke(o1_2.a(o1_2.b(restartComposer)), restartComposer, 0)
    restartComposer.e(2058660585)
    restartComposer.e(-678309503)
    n2_2.b(mediaThumbnail.releaseDate.year.toString(), null, materialTheme.a(restartComposer, 8).e(), 0L, null, null, null, 0L, null, null, 0L,
        overflowCompanion.b(), false, 1, null, null, restartComposer, 0, 3120, 55290)
    // This is the only conditional child, so the info row has one child when isAlreadyOnline is
    // false and two when it is true.
    if (mediaThumbnail.isAlreadyOnline) {
        // The notice text is looked up by the key alreadyOnline at composition time.
        n2_2.b(Localization.translate("alreadyOnline"), null, materialTheme.a(restartComposer, 8).j(), 0L, null, null, null, 0L,
            null, null, 0L, overflowCompanion.b(), false, 1, null, null, restartComposer, 0, 3120, 55290)
    }
    // Closing runs innermost first: info row, text column, then outer row, ending with the
    // click-branch group. Fourteen e calls are matched by fourteen K calls, and the three node
    // starts (s) by three L calls.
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
                // The restart passes the resolved actualModifier and click with the original
                // defaults. Since bit 2 still resolves to g_2.k, the !! above holds on every rerun
                // that started from defaults.
                MediaThumbnailRow(mediaThumbnail, actualModifier, click, nextComposer, changed or 1, defaults)
            }
        })
    }
}
