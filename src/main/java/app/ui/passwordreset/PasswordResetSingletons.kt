/*
 * Provides two composable lambdas stored in an object: one passes the string from the
 * passwordResetTitle key to n2_2.b, the other passes Icons.Default.ArrowBack to u0_2.b. Both check
 * changed and composer.skipping first, wrap their single call in a trace section only while
 * tracing is active, and otherwise skip to the group end.
 */
package app.ui.passwordreset

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import d0.n2_2
import d0.u0_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import app.i18n.StringResources

/**
 * Composable lambda singletons for the password reset screen: the title text and an icon.
 * Each lambda skips its content when the changed flags allow it and the composer is skipping.
 */
object PasswordResetSingletons {
    /**
     * Changed = 2 while skipping means 2 and 11 = 2, so the body is skipped; any other masked
     * value runs it.
     */
    val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1432946155,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                1432946155,
                changed,
                -1,
                "com.example.mediaapp.mobile.android.ui.screen.passwordreset.ComposableSingletons\$PasswordResetKt.lambda-1.<anonymous> (PasswordReset.kt:38)"
            )
            // The title is fetched on each run of the body, so the text follows StringResources
            // rather than being fixed when the object is created.
            n2_2.b(
                StringResources.getString("passwordResetTitle"),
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
     * The key differs from lambda-1's and from every key in AdminActionButtonsSingletons.
     */
    val `lambda-2`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1847344265,
        tracked = false
    ) { composer: Composer, changed: Int ->
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) traceEventStart(
                1847344265,
                changed,
                -1,
                "com.example.mediaapp.mobile.android.ui.screen.passwordreset.ComposableSingletons\$PasswordResetKt.lambda-2.<anonymous> (PasswordReset.kt:40)"
            )
            // Uses Icons.Default rather than Icons.Outlined, unlike the icon lambdas in
            // AdminActionButtonsSingletons.
            u0_2.b(
                Icons.Default.ArrowBack,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
            if (isTraceInProgress()) traceEventEnd()
        } else {
            // The skipping branch emits nothing for this group.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
