/*
 * Emits one layout node with two text children. The first is a title from authInfoPanelTitle in
 * the h3 typography, the second a body from authInfoPanelBody in the default style, and both use
 * the theme color and the textPadding dimension. The lambda reads density, layout direction and
 * view configuration, then passes the node factory to composer.r only when composer.m() is true.
 * It then writes those three values and the measure policy into the node, runs the materializer,
 * emits the two texts and finally makes the closing composer calls in a fixed order.
 * registrationInfoBoxComposable exposes the same lambda as a no-argument composable.
 */
package login.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import app.i18n.StringResources
import app.theme.getTypography
import app.theme.dimensions as padding
import d0.n2_2
import d0.y0_2
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.Applier
import i0.j_2
import i0.l_2
import i0.o1_2
import androidx.compose.ui.layout.MeasurePolicy
import m1.x_2
import p0.c_2
import androidx.compose.ui.text.TextStyle
import v.k_2
import v.y_2

/**
 * Content of the registration info box: a title and a body text laid out in a column.
 */
object RegistrationInfoBoxSingletons {
    @JvmField var lambda_1: Function2<j_2, Int, Unit> = c_2.c(-645545885, false) { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            // Reached only when changed and 0xb equals 2 and composer.t() is true. For example,
            // changed = 6 gives 6 and 0xb = 2. Neither the node nor the texts are emitted then.
            composer.A()
        } else {
            if (l_2.O()) {
                l_2.Z(-645545885, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.onboarding.login.component.ComposableSingletons\$RegistrationInfoBoxKt.lambda-1.<anonymous> (RegistrationInfoBox.kt:15)")
            }
            composer.e(-483455358)
            val modifier = t0.g_2.k
            // The measure policy comes from Arrangement.Top and Alignment.Start. It is written
            // into the node below together with the three values read next.
            val measurePolicy: MeasurePolicy = k_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            composer.e(-1323940314)
            val density: Density = composer.v(LocalDensity)
            val layoutDirection: LayoutDirection = composer.v(LocalLayoutDirection)
            val viewConfiguration: ViewConfiguration = composer.v(LocalViewConfiguration)
            val nodeCompanion = o1.f_2.g
            // The factory is used only in the composer.m() branch below; in the other branch
            // composer.F() runs without it.
            val factory = nodeCompanion.a()
            // The materializer wraps the same base modifier used by both texts and is invoked only
            // after all four node values are written.
            val materializer = x_2.a(modifier)
            // When composer.w() is not an Applier, i0.h_2.c() runs before any node setup.
            if (composer.w() !is Applier<*>) {
                i0.h_2.c()
            }
            composer.s()
            if (composer.m()) {
                composer.r(factory)
            } else {
                composer.F()
            }
            composer.u()
            val updater: j_2 = i0.j2_2.a(composer)
            // Each value goes with its own nodeCompanion getter: the measure policy with d(),
            // density with b(), layout direction with c() and view configuration with f().
            i0.j2_2.b(updater, measurePolicy, nodeCompanion.d())
            i0.j2_2.b(updater, density, nodeCompanion.b())
            i0.j2_2.b(updater, layoutDirection, nodeCompanion.c())
            i0.j2_2.b(updater, viewConfiguration, nodeCompanion.f())
            composer.i()
            materializer.invoke(o1_2.a(o1_2.b(composer)), composer, 0)
            composer.e(2058660585)
            composer.e(-1163856341)
            // The title and body each pad the base modifier by textPadding and take their color
            // from theme.a(composer, 8).e(). Only the title passes an explicit style.
            val titleModifier = y_2.i(modifier, padding(composer, 0).textPadding)
            val strings = StringResources
            val title = strings.getString("authInfoPanelTitle")
            val titleStyle: TextStyle = getTypography().h3
            val theme = y0_2.a
            n2_2.b(title, titleModifier, theme.a(composer, 8).e(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, titleStyle, composer, 0, 0, 32760)
            val bodyModifier = y_2.i(modifier, padding(composer, 0).textPadding)
            n2_2.b(strings.getString("authInfoPanelBody"), bodyModifier, theme.a(composer, 8).e(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65528)
            // Four composer.K() calls, with one composer.L() between the second and third, follow
            // the four composer.e(...) calls opened above. New children belong before this
            // sequence, next to the two texts.
            composer.K()
            composer.K()
            composer.L()
            composer.K()
            composer.K()
            if (l_2.O()) {
                l_2.Y()
            }
        }
    } as Function2<j_2, Int, Unit>

    /**
     * The property below also reads lambda_1 at call time and casts it to a no-argument composable
     * without a type check.
     */
    fun getLambda_1(): Function2<j_2, Int, Unit> = lambda_1

    /** The info box's content. */
    @Suppress("UNCHECKED_CAST")
    val registrationInfoBoxComposable: @Composable () -> Unit
        get() = lambda_1 as @Composable () -> Unit
}
