/*
 * Provides eight composable lambdas stored as vals of an object, so each is built once and the
 * same instance is returned on every read. The odd-numbered lambdas fetch a string through
 * StringResources.getString by key and pass it to n2_2.b. The even-numbered ones pass an outlined
 * Material icon to u0_2.b. Every lambda runs the same sequence: test changed and
 * composer.skipping, open a trace section if tracing is active, make its single call with the
 * composer, close the trace, or else skip to the group end. The lambdas share no state beyond the
 * composer they are given.
 */
package admin.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import d0.n2_2
import d0.u0_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.HourglassEmpty
import androidx.compose.material.icons.outlined.Schedule
import app.i18n.StringResources

/**
 * Composable lambda singletons for the admin action buttons: each state has a text label and an icon.
 * Each lambda skips its content when the changed flags allow it and the composer is skipping.
 */
object AdminActionButtonsSingletons {
    /**
     * The body runs unless changed masked with 11 equals exactly 2 while the composer is skipping.
     * For example, changed = 2 with skipping true gives 2 and 11 = 2, so the else branch skips.
     * Changed = 0 gives 0, so the body runs even when skipping.
     */
    val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -438968422,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            // The trace start reuses the key given to composableLambdaInstance, so trace events
            // line up with this lambda. It only opens while a trace is running, and the end call
            // below is guarded by the same test.
            if (isTraceInProgress()) traceEventStart(
                -438968422,
                changed,
                -1,
                "com.example.mediaapp.mobile.android.ui.screen.admin.component.ComposableSingletons\$AdminActionButtonsKt.lambda-1.<anonymous> (AdminActionButtons.kt:39)"
            )
            // The label is looked up on each run of this body, not cached in the singleton, so a
            // later run reads StringResources again. Only the string and the composer are inputs
            // here; every other argument is a fixed literal.
            n2_2.b(
                StringResources.getString("wishStateNotYetAvailable"),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                0,
                0,
                65534
            )
            // Runs after n2_2.b returns, so the traced section spans the whole call.
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // On the skipping path nothing is emitted and the composer moves past this lambda's
            // group.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
    /**
     * Same structure and skip test as lambda-1, with its own key; only the final call differs,
     * taking an icon rather than a string.
     */
    val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -471564809,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -471564809,
                changed,
                -1,
                "com.example.mediaapp.mobile.android.ui.screen.admin.component.ComposableSingletons\$AdminActionButtonsKt.lambda-2.<anonymous> (AdminActionButtons.kt:38)"
            )
            // Passes Icons.Outlined.Schedule with null in the second slot; the trailing literals
            // are fixed and do not depend on changed.
            u0_2.b(
                Icons.Outlined.Schedule,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
    /**
     * Builds the text for the wishStateUnavailable key like lambda-1. Its key differs from every
     * other key in this object and in PasswordResetSingletons.
     */
    val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1916393533,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -1916393533,
                changed,
                -1,
                "com.example.mediaapp.mobile.android.ui.screen.admin.component.ComposableSingletons\$AdminActionButtonsKt.lambda-3.<anonymous> (AdminActionButtons.kt:47)"
            )
            // If getString returns a different value after the locale or resources change, the
            // next run of this body picks it up.
            n2_2.b(
                StringResources.getString("wishStateUnavailable"),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                0,
                0,
                65534
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
    /**
     * Icon counterpart built like lambda-2; the only changed inputs are the key and the icon.
     */
    val `lambda-4`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1118216928,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                1118216928,
                changed,
                -1,
                "com.example.mediaapp.mobile.android.ui.screen.admin.component.ComposableSingletons\$AdminActionButtonsKt.lambda-4.<anonymous> (AdminActionButtons.kt:46)"
            )
            // Icons.Outlined.Block goes through the same u0_2.b call shape as the other icon
            // lambdas, so changing the argument order means changing all four.
            u0_2.b(
                Icons.Outlined.Block,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
    /**
     * Text lambda for the wishStateDone key, with the same skip and trace handling as lambda-1.
     */
    val `lambda-5`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1043200034,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                1043200034,
                changed,
                -1,
                "com.example.mediaapp.mobile.android.ui.screen.admin.component.ComposableSingletons\$AdminActionButtonsKt.lambda-5.<anonymous> (AdminActionButtons.kt:55)"
            )
            // The string literal is the only thing that sets this label apart from the other three
            // text lambdas.
            n2_2.b(
                StringResources.getString("wishStateDone"),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                0,
                0,
                65534
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
    /**
     * Icon lambda with its own key; the key passed to traceEventStart below must stay equal to
     * this one for traces to match.
     */
    val `lambda-6`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -217156801,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -217156801,
                changed,
                -1,
                "com.example.mediaapp.mobile.android.ui.screen.admin.component.ComposableSingletons\$AdminActionButtonsKt.lambda-6.<anonymous> (AdminActionButtons.kt:54)"
            )
            // Icons.Outlined.Done is passed with the same fixed trailing literals as the other
            // icon calls.
            u0_2.b(
                Icons.Outlined.Done,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
    /**
     * Last text lambda, for the wishStatePending key, built like lambda-1.
     */
    val `lambda-7`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -292173695,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -292173695,
                changed,
                -1,
                "com.example.mediaapp.mobile.android.ui.screen.admin.component.ComposableSingletons\$AdminActionButtonsKt.lambda-7.<anonymous> (AdminActionButtons.kt:63)"
            )
            // As with the other labels, a key missing from StringResources is handled by
            // getString, not here.
            n2_2.b(
                StringResources.getString("wishStatePending"),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                null,
                composer,
                0,
                0,
                65534
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
    /**
     * Final icon lambda; like the others it is created once when the object is first accessed.
     */
    val `lambda-8`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -1552530530,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                -1552530530,
                changed,
                -1,
                "com.example.mediaapp.mobile.android.ui.screen.admin.component.ComposableSingletons\$AdminActionButtonsKt.lambda-8.<anonymous> (AdminActionButtons.kt:62)"
            )
            // Icons.Outlined.HourglassEmpty goes to u0_2.b with the composer passed through
            // unchanged.
            u0_2.b(
                Icons.Outlined.HourglassEmpty,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // Skips this group when the changed test and composer.skipping both allow it, leaving
            // the earlier output in place.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
