/*
 * Keeps eight composable lambdas for wish states, set up as pairs of an outlined icon and a text
 * label: HourglassEmpty with the pending label, Done with the done label, Block with the
 * unavailable label, and Schedule with the not-yet-available label. Each lambda is built once when
 * the object is initialized and is then reused. The public @Composable functions each forward one
 * lambda to show, which passes a changed value of 0, so every such call runs the drawing branch.
 */
package admin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.i18n.StringResources
import d0.n2_2
import d0.u0_2
import text.r_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.material.icons.outlined.Schedule
import i0.j_2
import i0.l_2
import p0.c_2

/** Icons and labels for the wish states on the admin screen. */
internal object AdminComposables {
    /**
     * Every lambda here has the same body shape: first a skip test, then the drawing call between
     * l_2.Z and l_2.Y, each guarded by its own l_2.O() check. The key given to c_2.c reappears as
     * the first argument of l_2.Z, so keep the two keys equal when editing.
     */
    val ProgressIconLambda: (j_2, Int) -> Unit = c_2.c(
        -1541548172,
        false
    ) { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            // This branch is taken only when changed masked with 0xb equals exactly 2 and
            // composer.t() is true. For example, changed = 2 gives 2 and 11 = 2, while changed = 0
            // gives 0 and changed = 3 gives 3, and both of those draw. This branch skips the
            // u0_2.b call.
            composer.A()
        } else {
            if (l_2.O()) {
                l_2.Z(-1541548172, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.admin.ComposableSingletons\$AdminKt.lambda-1.<anonymous> (Admin.kt:53)")
            }
            // All four icon lambdas pass the same arguments to u0_2.b, including a null second
            // argument; only the icon vector differs.
            u0_2.b(Icons.Outlined.HourglassEmpty, null, null, 0L, composer, 48, 12)
            if (l_2.O()) {
                l_2.Y()
            }
        }
    } as (j_2, Int) -> Unit
    val WishStatePendingLambda: (j_2, Int) -> Unit = c_2.c(
        603183927,
        false
    ) { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.A()
        } else {
            if (l_2.O()) {
                l_2.Z(603183927, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.admin.ComposableSingletons\$AdminKt.lambda-2.<anonymous> (Admin.kt:59)")
            }
            // The label is fetched from StringResources each time this branch runs rather than
            // stored in the field. All four label lambdas pass identical arguments to n2_2.b apart
            // from the key.
            n2_2.b(
                StringResources.getString("wishStatePending"), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                r_2.a.b(), false, 1, null, null, composer, 0, 3120, 55294
            )
            if (l_2.O()) {
                l_2.Y()
            }
        }
    } as (j_2, Int) -> Unit
    /**
     * Same shape as ProgressIconLambda with the Done icon; iconDone invokes it.
     */
    val DoneIconLambda: (j_2, Int) -> Unit = c_2.c(
        474697259,
        false
    ) { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.A()
        } else {
            if (l_2.O()) {
                l_2.Z(474697259, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.admin.ComposableSingletons\$AdminKt.lambda-3.<anonymous> (Admin.kt:70)")
            }
            u0_2.b(Icons.Outlined.Done, null, null, 0L, composer, 48, 12)
            if (l_2.O()) {
                l_2.Y()
            }
        }
    } as (j_2, Int) -> Unit
    val WishStateDoneLambda: (j_2, Int) -> Unit = c_2.c(
        -22057682,
        false
    ) { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.A()
        } else {
            if (l_2.O()) {
                l_2.Z(-22057682, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.admin.ComposableSingletons\$AdminKt.lambda-4.<anonymous> (Admin.kt:71)")
            }
            n2_2.b(
                StringResources.getString("wishStateDone"), null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                r_2.a.b(), false, 1, null, null, composer, 0, 3120, 55294
            )
            if (l_2.O()) {
                l_2.Y()
            }
        }
    } as (j_2, Int) -> Unit
    /**
     * Draws the Block icon and is shown through iconError; the label lambda after it reads the
     * wishStateUnavailable key.
     */
    val ErrorIconLambda: (j_2, Int) -> Unit = c_2.c(
        -1611145556,
        false
    ) { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.A()
        } else {
            if (l_2.O()) {
                l_2.Z(-1611145556, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.admin.ComposableSingletons\$AdminKt.lambda-5.<anonymous> (Admin.kt:82)")
            }
            u0_2.b(Icons.Outlined.Block, null, null, 0L, composer, 48, 12)
            if (l_2.O()) {
                l_2.Y()
            }
        }
    } as (j_2, Int) -> Unit
    val WishStateUnavailableLambda: (j_2, Int) -> Unit = c_2.c(
        -2107900497,
        false
    ) { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.A()
        } else {
            if (l_2.O()) {
                l_2.Z(-2107900497, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.admin.ComposableSingletons\$AdminKt.lambda-6.<anonymous> (Admin.kt:83)")
            }
            n2_2.b(
                StringResources.getString("wishStateUnavailable"), null, 0L, 0L, null, null, null, 0L, null, null,
                0L, r_2.a.b(), false, 1, null, null, composer, 0, 3120, 55294
            )
            if (l_2.O()) {
                l_2.Y()
            }
        }
    } as (j_2, Int) -> Unit
    /**
     * Draws the Schedule icon and is shown through iconImage; the label lambda after it reads the
     * wishStateNotYetAvailable key.
     */
    val ImageIconLambda: (j_2, Int) -> Unit = c_2.c(
        597978925,
        false
    ) { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.A()
        } else {
            if (l_2.O()) {
                l_2.Z(597978925, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.admin.ComposableSingletons\$AdminKt.lambda-7.<anonymous> (Admin.kt:94)")
            }
            u0_2.b(Icons.Outlined.Schedule, null, null, 0L, composer, 48, 12)
            if (l_2.O()) {
                l_2.Y()
            }
        }
    } as (j_2, Int) -> Unit
    val WishStateNotYetAvailableLambda: (j_2, Int) -> Unit = c_2.c(
        101223984,
        false
    ) { composer: j_2, changed: Int ->
        if ((changed and 0xb) == 2 && composer.t()) {
            composer.A()
        } else {
            if (l_2.O()) {
                l_2.Z(101223984, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.admin.ComposableSingletons\$AdminKt.lambda-8.<anonymous> (Admin.kt:95)")
            }
            n2_2.b(
                StringResources.getString("wishStateNotYetAvailable"), null, 0L, 0L, null, null, null, 0L, null,
                null, 0L, r_2.a.b(), false, 1, null, null, composer, 0, 3120, 55294
            )
            if (l_2.O()) {
                l_2.Y()
            }
        }
    } as (j_2, Int) -> Unit

    /**
     * Each wrapper takes no arguments, so callers cannot pass a changed mask, and the same lambda
     * instance is invoked on every call. The wrappers follow the fields' icon-then-label order.
     */
    @Composable
    fun iconPending() = show(ProgressIconLambda)

    @Composable
    fun wishStatePending() = show(WishStatePendingLambda)

    @Composable
    fun iconDone() = show(DoneIconLambda)

    @Composable
    fun wishStateDone() = show(WishStateDoneLambda)

    @Composable
    fun iconError() = show(ErrorIconLambda)

    @Composable
    fun wishStateUnavailable() = show(WishStateUnavailableLambda)

    @Composable
    fun iconImage() = show(ImageIconLambda)

    @Composable
    fun wishStateNotYetAvailable() = show(WishStateNotYetAvailableLambda)

    /** The lambdas above are composable lambdas of the runtime; this runs one in the current composition. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun show(lambda: (j_2, Int) -> Unit) = (lambda as (Composer, Int) -> Unit)(currentComposer, 0)
}
