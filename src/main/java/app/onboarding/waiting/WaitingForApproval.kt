/*
 * Emits one layout node for the waiting-for-approval screen. Its MeasurePolicy comes from k_2.a
 * with CenterHorizontally and SpaceAround, and its modifier is built from g_2.k and the theme's
 * screenMargin. Inside the node, a title and a body text are read from StringResources. At the end
 * the function registers itself to run again with changed or 1.
 */
package app.onboarding.waiting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import app.i18n.StringResources
import app.theme.dimensions as padding

import d0.n2_2

import i0.h_2
import i0.j_2
import i0.l_2
import i0.o1_2

import m1.x_2

import o1.f_2

import t0.g_2

import v.i0_2
import v.k_2
import v.y_2

/**
 * changed is tested only against 0. Because the restart lambda passes changed or 1, a restart from
 * changed = 0 receives 1 and never takes the skip branch.
 */
fun WaitingForApproval(composer: j_2, changed: Int) {
    val restartComposer = composer.p(1867906072)
    if (changed == 0 && restartComposer.t()) {
        restartComposer.A()
    } else {
        if (l_2.O()) {
            l_2.Z(1867906072, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.onboarding.waitingforapproval.WaitingForApproval (WaitingForApproval.kt:14)")
        }
        val companion: g_2.a_2 = g_2.k
        // padding.current is read twice here: screenMargin for the outer modifier and rowMargin
        // later for the body text.
        val modifier: g_2 = y_2.i(i0_2.l(companion, 0.0f, 1, null), padding.current(restartComposer, 0).screenMargin)
        val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
        val verticalArrangement: Arrangement.Vertical = Arrangement.SpaceAround
        // Each of the four e(...) calls in this body is closed by one of the four K() calls after
        // the texts, so adding or removing one without its partner unbalances them.
        restartComposer.e(-483455358)
        val measurePolicy: MeasurePolicy = k_2.a(verticalArrangement, horizontalAlignment, restartComposer, 54)
        restartComposer.e(-1323940314)
        val density: Density = restartComposer.v(LocalDensity)
        val layoutDirection: LayoutDirection = restartComposer.v(LocalLayoutDirection)
        val viewConfiguration: ViewConfiguration = restartComposer.v(LocalViewConfiguration)
        val nodeCompanion = f_2.g
        val nodeFactory = nodeCompanion.a()
        val skippableUpdate = x_2.a(modifier)
        if (restartComposer.w() !is Applier<*>) {
            h_2.c()
        }
        restartComposer.s()
        // When m() is true, a new node is made from nodeFactory; otherwise F() is called and the
        // factory goes unused.
        if (restartComposer.m()) {
            restartComposer.r(nodeFactory)
        } else {
            restartComposer.F()
        }
        restartComposer.u()
        // Apply the layout's measure policy and locals to the new node
        val updater = i0.j2_2.a(restartComposer)
        i0.j2_2.b(updater, measurePolicy, nodeCompanion.d())
        i0.j2_2.b(updater, density, nodeCompanion.b())
        i0.j2_2.b(updater, layoutDirection, nodeCompanion.c())
        // Each value is paired with its own setter from f_2.g: the measure policy with d(),
        // density with b(), layout direction with c() and view configuration with f().
        i0.j2_2.b(updater, viewConfiguration, nodeCompanion.f())
        restartComposer.i()
        skippableUpdate.invoke(o1_2.a(o1_2.b(restartComposer)), restartComposer, 0)
        restartComposer.e(2058660585)
        restartComposer.e(-1163856341)
        val title = StringResources.getString("authWaitingForApprovalTitle")
        n2_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, restartComposer, 0, 0, 65534)
        n2_2.b(
            StringResources.getString("authWaitingForApprovalBody"),
            y_2.m(companion, 0.0f, padding.current(restartComposer, 0).rowMargin, 0.0f, 0.0f, 13, null), 0L, 0L, null, null, null, 0L, null, null,
            0L, 0, false, 0, null, null, restartComposer, 0, 0, 65532
        )
        restartComposer.K()
        restartComposer.K()
        restartComposer.L()
        restartComposer.K()
        restartComposer.K()
        if (l_2.O()) {
            l_2.Y()
        }
    }
    // Re-run this screen when its scope is invalidated
    val scope = restartComposer.y()
    // y() can return null, and in that case no restart lambda is registered.
    if (scope != null) {
        scope.a { nextComposer: j_2, _: Int ->
            WaitingForApproval(nextComposer, changed or 1)
        }
    }
}
