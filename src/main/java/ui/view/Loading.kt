/*
 * Composes the Loading view from a modifier and packed changed bits, with g_2.k replacing the
 * modifier when bit 0 of defaultBits is set. The body builds a node from an Alignment.Center
 * measure policy plus the density, layout direction and view configuration locals. It then calls
 * i1_2.a inside nested groups. A restart lambda registered at the end re-enters Loading with the
 * same modifier and defaultBits.
 */
package ui.view

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import d0.i1_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import i0.h_2
import androidx.compose.runtime.Applier
import i0.j_2
import i0.l_2
import i0.o1_2
import androidx.compose.ui.layout.MeasurePolicy
import m1.x_2
import o1.f_2
import androidx.compose.ui.Alignment
import t0.g_2
import v.e_2

fun Loading(modifier: g_2, composer: j_2, changed: Int, defaultBits: Int) {
    var internalModifier = modifier
    var changed1 = changed
    val composer = composer.p(241219910)
    // With defaultBits bit 0 set, 0b0110 is ORed in without checking the modifier; otherwise, if
    // changed bits 1-3 are 0, composer.O decides between 0b0100 and 0b0010.
    if ((defaultBits and 1) != 0) {
        changed1 = changed1 or 0b0110
    } else if (changed and 0b1110 == 0) {
        changed1 = changed1 or if (composer.O(internalModifier)) 0b0100 else 0b0010
    }
    // Example: changed 0 and defaultBits 1 give changed1 0b0110, which masks to 0b0010, so
    // composer.t() alone decides whether the body is skipped.
    if ((changed1 and 0b1011 != 0b0010 || !composer.t())) {
        if ((defaultBits and 1) != 0) internalModifier = g_2.k
        if (l_2.O()) {
            l_2.Z(
                241219910,
                changed1,
                -1,
                "example.acme.plexcompanion.mobile.android.ui.view.Loading (Loading.kt:9)"
            )
        }
        // Inlined box layout holding the progress indicator
        val alignment = Alignment.Center
        // From changed1 0b0110, boxChanged is 0b0011_0110 and measureChanged is 0b0110, which both
        // masks passed to e_2.h keep as 0b0110.
        val boxChanged = changed1 and 0b1110 or 0b0011_0000
        composer.e(733328855)
        val measureChanged = boxChanged shr 3
        val measurePolicy: MeasurePolicy =
            e_2.h(alignment, false, composer, measureChanged and 0b0111_0000 or (measureChanged and 0b1110))
        composer.e(-1323940314)
        val density: Density = composer.v(LocalDensity)
        val layoutDirection: LayoutDirection = composer.v(LocalLayoutDirection)
        val viewConfiguration: ViewConfiguration = composer.v(LocalViewConfiguration)
        val nodeCompanion = f_2.g
        val nodeFactory = nodeCompanion.a()
        val skippableContent = x_2.a(internalModifier)
        // For boxChanged 0b0011_0110 this is 0b0110: the shifted bits land at 13 and 14, outside
        // the 0b1_1100_0000_0000 mask.
        val contentChanged = (boxChanged shl 3 and 0b0111_0000) shl 9 and 0b1_1100_0000_0000 or 0b0110
        if (composer.w() !is Applier<*>) {
            h_2.c()
        }
        composer.s()
        if (composer.m()) {
            composer.r(nodeFactory)
        } else {
            composer.F()
        }
        composer.u()
        val updater = i0.j2_2.a(composer)
        i0.j2_2.b(updater, measurePolicy, nodeCompanion.d())
        i0.j2_2.b(updater, density, nodeCompanion.b())
        i0.j2_2.b(updater, layoutDirection, nodeCompanion.c())
        i0.j2_2.b(updater, viewConfiguration, nodeCompanion.f())
        composer.i()
        skippableContent.invoke(o1_2.a(o1_2.b(composer)), composer, contentChanged shr 3 and 0b0111_0000)
        composer.e(2058660585)
        composer.e(-2137368960)
        // With contentChanged 0b0110 the first test sees 0; the second masks 0b0110 by 0b0101_0001
        // to 0, not 0b0001_0000, so i1_2.a runs.
        if ((contentChanged shr 9 and 0b1110 and 0b1011) == 0b0010 && composer.t()) {
            composer.A()
        } else {
            if (((boxChanged shr 6 and 0b0111_0000 or 0b0110) and 0b0101_0001) == 0b0001_0000 && composer.t()) {
                composer.A()
            } else {
                i1_2.a(null, 0L, 0.0f, composer, 0, 7)
            }
        }
        // Four composer.K() calls pair with the four composer.e(...) calls above, with
        // composer.L() placed between them in this order.
        composer.K()
        composer.K()
        composer.L()
        composer.K()
        composer.K()
        if (l_2.O()) {
            l_2.Y()
        }
    } else {
        composer.A()
    }
    val updateScope =
        composer.y() ?: return
    // The restart lambda passes the caller's changed with bit 0 set, not changed1, together with
    // internalModifier.
    updateScope.a(
        { nextComposer, _ ->
            Loading(
                modifier = internalModifier,
                composer = nextComposer,
                changed = changed or 1,
                defaultBits = defaultBits
            )
        }
    )
}
