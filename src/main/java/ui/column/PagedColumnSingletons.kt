/*
 * Holds six composable lambdas for the footer of a paged lazy column; as object fields they are
 * created once, so every caller reuses the same instances. Three shapes each appear twice. A
 * button label shows the "retry" string. A failure footer lays out a horizontally centered column
 * with the "failedToFetchMoreData" message and a button whose content is the matching label
 * lambda. A loading footer lays out a column holding one i1_2 call, then hands the page number and
 * a cached suspend block that calls the load action to d0_2.d. Only lambda_2 and lambda_3 are
 * exposed, under typed names, at the bottom.
 */
package ui.column

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.unit.Dp

import app.theme.dimensions as padding

import d0.i1_2
import d0.n2_2

import i0.d0_2
import i0.h_2
import i0.j2_2
import i0.j_2
import i0.l_2
import i0.o1_2

import kotlinx.coroutines.CoroutineScope

import app.i18n.StringResources

import m1.x_2

import o1.f_2

import v.g0_2
import v.i0_2
import v.k_2

/**
 * Kotlin initializes these fields once, in declaration order, on first access; lambda_1 and
 * lambda_4 therefore already exist by the time any footer body reads them through the object.
 */
internal object PagedColumnSingletons {
    /**
     * Button content for the failure footer in lambda_2. The body is passed to p0.c_2.c together
     * with a fixed integer key and false, and the result is cast back to the three-parameter
     * function type.
     */
    val lambda_1: Function3<g0_2, j_2, Int, Unit> = p0.c_2.c(-1577877767, false) { buttonScope: g0_2, composer: j_2, i: Int ->
        if ((i and 81) != 16 || !composer.t()) {
            // l_2.Z takes this lambda's key, the changed bits and a label string. It runs only
            // when l_2.O() is true, and the l_2.Y call after the text sits under the same test, so
            // both run or neither does.
            if (l_2.O()) {
                l_2.Z(
                    -1577877767, i, -1,
                    "com.example.plexcompanion.mobile.android.ui.view.column.ComposableSingletons\$PagedColumnKt.lambda-1.<anonymous> (PagedColumn.kt:40)"
                )
            }
            // Only the first argument (the localized retry text) and the composer vary here. Every
            // other argument is null, zero or false, and the same call shape shows the failure
            // message in lambda_2.
            n2_2.b(
                StringResources.getString("retry"),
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
            if (l_2.O()) {
                l_2.Y()
            }
        } else {
            composer.A()
        }
    } as Function3<g0_2, j_2, Int, Unit>
    /**
     * Failure footer: item content that takes a retry action. It is exposed below as
     * fetchErrorFooterLambda.
     */
    val lambda_2: Function4<LazyItemScope, () -> Unit, j_2, Int, Unit> =
        p0.c_2.c(988099359, false) { itemScope: LazyItemScope, action: () -> Unit, composer: j_2, i: Int ->
            var changed = i
            // When the caller passes zero bits for action, the lambda checks action itself with
            // composer.O and records 32 if that reports a change, or 16 if not. Bits the caller
            // supplied are kept as given. Example: i = 0 with an unchanged action gives changed =
            // 16.
            if ((changed and 112) == 0) {
                changed = changed or (if (composer.O(action)) 32 else 16)
            }
            // With changed = 16, 16 and 721 is 16, which is not 144, so the body runs whatever
            // composer.t() returns. Only a masked value of exactly 144, such as changed = 144,
            // lets composer.t() route this pass to the else branch.
            if ((changed and 721) != 144 || !composer.t()) {
                if (l_2.O()) {
                    l_2.Z(
                        988099359, changed, -1,
                        "com.example.plexcompanion.mobile.android.ui.view.column.ComposableSingletons\$PagedColumnKt.lambda-2.<anonymous> (PagedColumn.kt:33)"
                    )
                }
                // This value is not used directly. It goes through x_2.a to build modifier, which
                // is invoked after the node's values are written.
                val fillMaxWidth = i0_2.n(t0.g_2.k, 0.0f, 1, null)
                val align = Alignment.CenterHorizontally
                // The vertical gap between children is the itemSpacing value from
                // padding(composer, 0) wrapped as Dp. Changing that dimension changes the space
                // between the message and the button.
                val arrangement = Arrangement.spacedBy(Dp(padding(composer, 0).itemSpacing))
                // Calls must stay in equal numbers: the four composer.e calls plus composer.s()
                // opened before the children are matched by four composer.K calls and one
                // composer.L call after the button. The inner composer.e(1157296644) is closed by
                // its own composer.K. Adding or dropping one breaks that balance.
                composer.e(-483455358)
                val measurePolicy = k_2.a(
                    arrangement,
                    align,
                    composer,
                    48
                )
                composer.e(-1323940314)
                // LocalDensity, LocalLayoutDirection and LocalViewConfiguration are taken here so
                // that each value can be written into the node by the j2_2.b calls below.
                val density = composer.v(LocalDensity)
                val layoutDirection = composer.v(LocalLayoutDirection)
                val viewConfiguration = composer.v(LocalViewConfiguration)
                val nodeCompanion = f_2.g
                val block = nodeCompanion.a()
                val modifier = x_2.a(fillMaxWidth)
                if (composer.w() !is Applier<*>) {
                    h_2.c()
                }
                composer.s()
                if (composer.m()) {
                    composer.r(block)
                } else {
                    composer.F()
                }
                composer.u()
                // Each j2_2.b call pairs one value with its own nodeCompanion accessor:
                // measurePolicy with d(), density with b(), layoutDirection with c() and
                // viewConfiguration with f(). Keep each value with its own accessor when editing.
                val updater = j2_2.a(composer)
                j2_2.b(updater, measurePolicy, nodeCompanion.d())
                j2_2.b(updater, density, nodeCompanion.b())
                j2_2.b(updater, layoutDirection, nodeCompanion.c())
                j2_2.b(updater, viewConfiguration, nodeCompanion.f())
                composer.i()
                modifier.invoke(o1_2.a(o1_2.b(composer)), composer, 0)
                composer.e(2058660585)
                composer.e(-1163856341)
                // The message comes from StringResources under the key failedToFetchMoreData. It
                // is emitted before the button, so the spacedBy gap falls between the text and the
                // button.
                n2_2.b(
                    StringResources.getString("failedToFetchMoreData"),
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
                composer.e(1157296644)
                val actionChanged = composer.O(action)
                // onClick starts as whatever composer.f() returns. A new lambda is built and
                // stored with composer.G only when that value is Composer.Empty or action changed.
                // With an unchanged action, the button therefore receives the same onClick
                // instance as on the previous pass.
                var onClick = composer.f()
                // remember the click handler as long as the retry action is unchanged
                if (actionChanged || onClick == Composer.Empty) {
                    // The new lambda captures this call's action, so after a change the button
                    // invokes the new action rather than one captured on an earlier pass.
                    onClick = {
                        action()
                    }
                    composer.G(onClick)
                }
                composer.K()
                // The button gets onClick, and lambda_1 as its content. Because lambda_1 is a
                // single object field, every failure footer built by this lambda shares one label
                // instance. The last two integers are passed unchanged.
                d0.h_2.a(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    PagedColumnSingletons.lambda_1,
                    composer,
                    805306368,
                    510
                )
                // These closing calls come after the button, so both the text and the button sit
                // between the column's opening and closing calls.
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
        } as Function4<LazyItemScope, () -> Unit, j_2, Int, Unit>
    /**
     * Loading footer: item content that takes a page number and a load action. It is exposed below
     * as loadNextPageLambda.
     */
    val lambda_3: Function5<LazyItemScope, Int, () -> Unit, j_2, Int, Unit> =
        p0.c_2.c(-451196065, false) { itemScope: LazyItemScope, intValue: Int, action: () -> Unit, composer: j_2, i: Int ->
            var changed = i
            // There are two argument checks, each applied only when the caller left that
            // argument's bits at zero. intValue is checked with composer.j and adds 32 or 16;
            // action is checked with composer.O and adds 256 or 128. Example: i = 0, a changed
            // page and an unchanged action give changed = 32 or 128 = 160.
            if ((changed and 112) == 0) {
                changed = changed or (if (composer.j(intValue)) 32 else 16)
            }
            if ((changed and 896) == 0) {
                changed = changed or (if (composer.O(action)) 256 else 128)
            }
            // With changed = 160, 160 and 5841 is 128, not 1168, so the body runs. The else branch
            // is possible only when the masked value equals 1168 and composer.t() is true.
            if ((changed and 5841) != 1168 || !composer.t()) {
                if (l_2.O()) {
                    l_2.Z(
                        -451196065, changed, -1,
                        "com.example.plexcompanion.mobile.android.ui.view.column.ComposableSingletons\$PagedColumnKt.lambda-3.<anonymous> (PagedColumn.kt:45)"
                    )
                }
                val fillMaxWidth = i0_2.n(t0.g_2.k, 0.0f, 1, null)
                val align = Alignment.CenterHorizontally
                composer.e(-483455358)
                // This uses Arrangement.Top rather than the itemSpacing arrangement that lambda_2 uses.
                val measurePolicy = k_2.a(
                    Arrangement.Top,
                    align,
                    composer,
                    48
                )
                composer.e(-1323940314)
                val density = composer.v(LocalDensity)
                val layoutDirection = composer.v(LocalLayoutDirection)
                val viewConfiguration = composer.v(LocalViewConfiguration)
                val nodeCompanion = f_2.g
                val block = nodeCompanion.a()
                val modifier = x_2.a(fillMaxWidth)
                if (composer.w() !is Applier<*>) {
                    h_2.c()
                }
                composer.s()
                if (composer.m()) {
                    composer.r(block)
                } else {
                    composer.F()
                }
                composer.u()
                val updater = j2_2.a(composer)
                j2_2.b(updater, measurePolicy, nodeCompanion.d())
                j2_2.b(updater, density, nodeCompanion.b())
                j2_2.b(updater, layoutDirection, nodeCompanion.c())
                j2_2.b(updater, viewConfiguration, nodeCompanion.f())
                composer.i()
                modifier.invoke(o1_2.a(o1_2.b(composer)), composer, 0)
                composer.e(2058660585)
                composer.e(-1163856341)
                // Only the composer varies among this call's arguments. It is the single call
                // placed inside this column before the column is closed.
                i1_2.a(
                    null,
                    0L,
                    0.0f,
                    composer,
                    0,
                    7
                )
                // Here the closing calls run before the action caching and d0_2.d. In lambda_2
                // they run after the button.
                composer.K()
                composer.K()
                composer.L()
                composer.K()
                composer.K()
                composer.e(1157296644)
                val actionChanged = composer.O(action)
                // The effect block is cached the same way onClick is in lambda_2: a new suspend
                // block is stored with composer.G only when action changed or the stored value is
                // Composer.Empty.
                var effect = composer.f()
                // remember the effect block as long as the load action is unchanged
                if (actionChanged || effect == Composer.Empty) {
                    // The block does not use its CoroutineScope receiver. It only calls the plain
                    // action, so whatever the action does runs inside this block.
                    val loadNextPage: suspend CoroutineScope.() -> Unit = {
                        action()
                    }
                    effect = loadNextPage
                    composer.G(effect)
                }
                composer.K()
                // The page number goes first, then the cached block. The last argument is 64 ORed
                // with changed shifted right by 3 and masked with 14. For changed = 160: 160 shr 3
                // = 20, 20 and 14 = 4, and 64 or 4 = 68.
                d0_2.d(
                    intValue,
                    effect as suspend CoroutineScope.() -> Unit,
                    composer,
                    64 or (changed shr 3 and 14)
                )
                if (l_2.O()) {
                    l_2.Y()
                }
            } else {
                composer.A()
            }
        } as Function5<LazyItemScope, Int, () -> Unit, j_2, Int, Unit>
    /**
     * Same label body as lambda_1 under its own key. It is read only by lambda_5, so editing one
     * label leaves the other unchanged.
     */
    val lambda_4: Function3<g0_2, j_2, Int, Unit> = p0.c_2.c(528395546, false) { buttonScope: g0_2, composer: j_2, i: Int ->
        if ((i and 81) != 16 || !composer.t()) {
            if (l_2.O()) {
                l_2.Z(
                    528395546, i, -1,
                    "com.example.plexcompanion.mobile.android.ui.view.column.ComposableSingletons\$PagedColumnKt.lambda-4.<anonymous> (PagedColumn.kt:98)"
                )
            }
            n2_2.b(
                StringResources.getString("retry"),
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
            if (l_2.O()) {
                l_2.Y()
            }
        } else {
            composer.A()
        }
    } as Function3<g0_2, j_2, Int, Unit>
    /**
     * Same failure footer as lambda_2 under its own key. Its button content is lambda_4, and it is
     * not exposed through the typed fields below.
     */
    val lambda_5: Function4<LazyItemScope, () -> Unit, j_2, Int, Unit> =
        p0.c_2.c(-1189946316, false) { itemScope: LazyItemScope, action: () -> Unit, composer: j_2, i: Int ->
            var changed = i
            // This is the same action check as in lambda_2. An unchanged action with i = 0 again
            // yields changed = 16, so the body runs.
            if ((changed and 112) == 0) {
                changed = changed or (if (composer.O(action)) 32 else 16)
            }
            if ((changed and 721) != 144 || !composer.t()) {
                if (l_2.O()) {
                    l_2.Z(
                        -1189946316, changed, -1,
                        "com.example.plexcompanion.mobile.android.ui.view.column.ComposableSingletons\$PagedColumnKt.lambda-5.<anonymous> (PagedColumn.kt:91)"
                    )
                }
                val fillMaxWidth = i0_2.n(t0.g_2.k, 0.0f, 1, null)
                val align = Alignment.CenterHorizontally
                // This gap is read from the same itemSpacing value as in lambda_2, so one
                // dimension drives both copies.
                val arrangement = Arrangement.spacedBy(Dp(padding(composer, 0).itemSpacing))
                composer.e(-483455358)
                val measurePolicy = k_2.a(
                    arrangement,
                    align,
                    composer,
                    48
                )
                composer.e(-1323940314)
                val density = composer.v(LocalDensity)
                val layoutDirection = composer.v(LocalLayoutDirection)
                val viewConfiguration = composer.v(LocalViewConfiguration)
                val nodeCompanion = f_2.g
                val block = nodeCompanion.a()
                val modifier = x_2.a(fillMaxWidth)
                if (composer.w() !is Applier<*>) {
                    h_2.c()
                }
                composer.s()
                if (composer.m()) {
                    composer.r(block)
                } else {
                    composer.F()
                }
                composer.u()
                val updater = j2_2.a(composer)
                j2_2.b(updater, measurePolicy, nodeCompanion.d())
                j2_2.b(updater, density, nodeCompanion.b())
                j2_2.b(updater, layoutDirection, nodeCompanion.c())
                j2_2.b(updater, viewConfiguration, nodeCompanion.f())
                composer.i()
                modifier.invoke(o1_2.a(o1_2.b(composer)), composer, 0)
                composer.e(2058660585)
                composer.e(-1163856341)
                n2_2.b(
                    StringResources.getString("failedToFetchMoreData"),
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
                composer.e(1157296644)
                val actionChanged = composer.O(action)
                var onClick = composer.f()
                // remember the click handler as long as the retry action is unchanged
                if (actionChanged || onClick == Composer.Empty) {
                    onClick = {
                        action()
                    }
                    composer.G(onClick)
                }
                composer.K()
                // This button takes lambda_4, not lambda_1, so a change to lambda_1's label does
                // not reach this footer.
                d0.h_2.a(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    PagedColumnSingletons.lambda_4,
                    composer,
                    805306368,
                    510
                )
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
        } as Function4<LazyItemScope, () -> Unit, j_2, Int, Unit>
    /**
     * Same loading footer as lambda_3 under its own key, and likewise not exposed through the
     * typed fields below.
     */
    val lambda_6: Function5<LazyItemScope, Int, () -> Unit, j_2, Int, Unit> =
        p0.c_2.c(-543638540, false) { itemScope: LazyItemScope, intValue: Int, action: () -> Unit, composer: j_2, i: Int ->
            var changed = i
            if ((changed and 112) == 0) {
                changed = changed or (if (composer.j(intValue)) 32 else 16)
            }
            if ((changed and 896) == 0) {
                changed = changed or (if (composer.O(action)) 256 else 128)
            }
            // This applies the same 5841/1168 test as lambda_3. For example, changed = 1168 with
            // composer.t() true takes the else branch.
            if ((changed and 5841) != 1168 || !composer.t()) {
                if (l_2.O()) {
                    l_2.Z(
                        -543638540, changed, -1,
                        "com.example.plexcompanion.mobile.android.ui.view.column.ComposableSingletons\$PagedColumnKt.lambda-6.<anonymous> (PagedColumn.kt:103)"
                    )
                }
                val fillMaxWidth = i0_2.n(t0.g_2.k, 0.0f, 1, null)
                val align = Alignment.CenterHorizontally
                composer.e(-483455358)
                // This copy also uses Arrangement.Top, unlike the spacedBy arrangement in
                // lambda_5.
                val measurePolicy = k_2.a(
                    Arrangement.Top,
                    align,
                    composer,
                    48
                )
                composer.e(-1323940314)
                val density = composer.v(LocalDensity)
                val layoutDirection = composer.v(LocalLayoutDirection)
                val viewConfiguration = composer.v(LocalViewConfiguration)
                val nodeCompanion = f_2.g
                val block = nodeCompanion.a()
                val modifier = x_2.a(fillMaxWidth)
                if (composer.w() !is Applier<*>) {
                    h_2.c()
                }
                composer.s()
                if (composer.m()) {
                    composer.r(block)
                } else {
                    composer.F()
                }
                composer.u()
                val updater = j2_2.a(composer)
                j2_2.b(updater, measurePolicy, nodeCompanion.d())
                j2_2.b(updater, density, nodeCompanion.b())
                j2_2.b(updater, layoutDirection, nodeCompanion.c())
                j2_2.b(updater, viewConfiguration, nodeCompanion.f())
                composer.i()
                modifier.invoke(o1_2.a(o1_2.b(composer)), composer, 0)
                composer.e(2058660585)
                composer.e(-1163856341)
                i1_2.a(
                    null,
                    0L,
                    0.0f,
                    composer,
                    0,
                    7
                )
                composer.K()
                composer.K()
                composer.L()
                composer.K()
                composer.K()
                composer.e(1157296644)
                val actionChanged = composer.O(action)
                // The cached suspend block is reused until action changes, which matches the
                // caching in lambda_3.
                var effect = composer.f()
                // remember the effect block as long as the load action is unchanged
                if (actionChanged || effect == Composer.Empty) {
                    val loadNextPage: suspend CoroutineScope.() -> Unit = {
                        action()
                    }
                    effect = loadNextPage
                    composer.G(effect)
                }
                composer.K()
                // The page number is passed as the first argument beside the block. The last
                // argument is derived from changed exactly as in lambda_3: for changed = 160 it is
                // again 68.
                d0_2.d(
                    intValue,
                    effect as suspend CoroutineScope.() -> Unit,
                    composer,
                    64 or (changed shr 3 and 14)
                )
                if (l_2.O()) {
                    l_2.Y()
                }
            } else {
                composer.A()
            }
        } as Function5<LazyItemScope, Int, () -> Unit, j_2, Int, Unit>

    /** The default loading footer of [PagedColumn]. */
    val loadNextPageLambda = lambda_3 as @Composable LazyItemScope.(page: Int, loadNextPageAction: (() -> Unit)?) -> Unit

    /** The default failure footer of [PagedColumn]. */
    val fetchErrorFooterLambda = lambda_2 as @Composable LazyItemScope.(retry: () -> Unit) -> Unit
}
