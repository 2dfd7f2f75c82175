/*
 * Builds an input form from a UiState.UserInput. Two remembered text states are filled from
 * uiModel, and any change to them is pushed back through setUsernameAction or setPasswordAction.
 * The states are shown in two LoginInputField calls inside an inner column, after a body text. The
 * outer column places that inner column, then l0_2.a, then a final d0.h_2.a call. That call's
 * enabled flag comes from the two validation functions, and its callback is requestAction. Every
 * e, s and p opened on the composer must be closed by a K, L or i in reverse order, before y()
 * registers the rerun.
 */
package v5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import d0.n2_2
import d0.y0_2

import text.r_2

import app.theme.dimensions

import i0.d0_2
import i0.h_2
import i0.j_2
import i0.l_2
import i0.m1_2
import i0.o1_2

import m1.x_2

import login.component.LoginInputField

import o1.f_2

import s.w0_2

import t0.g_2

import v.i0_2
import v.k_2
import v.l0_2
import v.m_2

import app.changepassword.ChangePasswordViewModel

import app.i18n.StringResources

@Suppress("UNCHECKED_CAST")
fun UserInput(
    uiModel: ChangePasswordViewModel.UiState.UserInput,
    modifier: g_2?,
    composer: j_2,
    changed: Int,
    defaults: Int,
) {
    // Every later call goes through the j_2 returned by composer.p, never through composer itself.
    val startRestartGroup: j_2 = composer.p(785012491)
    // Falls back to the empty modifier when the caller left it at its default
    val actualModifier: g_2? = if ((defaults and 2) != 0) g_2.k else modifier
    if (l_2.O()) {
        l_2.Z(785012491, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.passwordreset.userinput.UserInput (UserInput.kt:24)")
    }
    // Remembered text of the user name field
    startRestartGroup.e(-492369756)
    // If f() returns Composer.Empty, a new state holding an empty string is created and handed to
    // G; any other object returned by f() is used as is.
    var rememberedUsername: Any? = startRestartGroup.f()
    if (rememberedUsername === Composer.Empty) {
        rememberedUsername = mutableStateOf("")
        startRestartGroup.G(rememberedUsername)
    }
    startRestartGroup.K()
    // This cast relies on the slot holding the value that mutableStateOf built above.
    val mutableUsername = rememberedUsername as MutableState<String>
    // Remembered text of the password field
    startRestartGroup.e(-492369756)
    // This is the same pattern as for the user name, in its own group opened by e and closed by K.
    var rememberedPassword: Any? = startRestartGroup.f()
    if (rememberedPassword === Composer.Empty) {
        rememberedPassword = mutableStateOf("")
        startRestartGroup.G(rememberedPassword)
    }
    startRestartGroup.K()
    val mutablePassword = rememberedPassword as MutableState<String>
    // This block is keyed on Unit rather than on either text. It copies uiModel.username and
    // uiModel.password into the states, replacing the empty strings set above.
    d0_2.d(Unit, {
        mutableUsername.value = uiModel.username
        mutablePassword.value = uiModel.password
    }, startRestartGroup, 0b1000000)
    // Each of these two blocks is keyed on the current text of one state and sends that text to
    // the matching set action. Text typed into a field therefore reaches uiModel.
    d0_2.d(mutableUsername.value, {
        uiModel.setUsernameAction(mutableUsername.value)
    }, startRestartGroup, 0b1000000)
    d0_2.d(mutablePassword.value, {
        uiModel.setPasswordAction(mutablePassword.value)
    }, startRestartGroup, 0b1000000)
    // Outer column holding the scrollable form, a spacer and the request button
    val verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(Dp(dimensions(startRestartGroup, 0).spacing))
    // columnChanged is at most 14, so policyChanged is 0 or 1. Masking 1 with 0xe and with 0x70
    // gives 0 in both cases, so k_2.a always receives 0. For example, changed = 48 gives 6, then
    // 0.
    val columnChanged: Int = (changed shr 3) and 0xe
    startRestartGroup.e(-483455358)
    val horizontalAlignment: Alignment.Horizontal = Alignment.Start
    val policyChanged: Int = columnChanged shr 3
    val measurePolicy: MeasurePolicy = k_2.a(verticalArrangement, horizontalAlignment, startRestartGroup, (policyChanged and 0xe) or (policyChanged and 0x70))
    startRestartGroup.e(-1323940314)
    val density: Density = startRestartGroup.v(LocalDensity)
    val layoutDirection: LayoutDirection = startRestartGroup.v(LocalLayoutDirection)
    val viewConfiguration: ViewConfiguration = startRestartGroup.v(LocalViewConfiguration)
    val uiNode: f_2.a_2 = f_2.g
    // uiNode supplies the node constructor as well as the four setters d, b, c and f used in the
    // update block.
    val nodeConstructor: () -> f_2 = uiNode.a()
    val content: Function3<o1_2<f_2>, j_2, Int, Unit> = x_2.a(actualModifier)
    // Because this is fixed at 6, content receives (6 shr 3) and 0x70 = 0. In the check below, (6
    // shr 9) and 0xe and 0xb is 0, never 2, so the else branch always runs.
    val materializedChanged: Int = 0b000110
    // When w() is not an Applier, h_2.c() is called; execution then continues to s() in both
    // cases.
    if (startRestartGroup.w() !is Applier<*>) {
        h_2.c()
    }
    startRestartGroup.s()
    // m() chooses between r(nodeConstructor) and F(); the update block after u() runs either way.
    if (startRestartGroup.m()) {
        startRestartGroup.r(nodeConstructor)
    } else {
        startRestartGroup.F()
    }
    startRestartGroup.u()
    val updater: j_2 = i0.j2_2.a(startRestartGroup)
    // Each value is paired with its own setter: the policy with d, density with b, layout
    // direction with c and view configuration with f. Swapping the pairs would pass a value to the
    // wrong setter.
    i0.j2_2.b(updater, measurePolicy, uiNode.d())
    i0.j2_2.b(updater, density, uiNode.b())
    i0.j2_2.b(updater, layoutDirection, uiNode.c())
    i0.j2_2.b(updater, viewConfiguration, uiNode.f())
    startRestartGroup.i()
    content.invoke(o1_2.a(o1_2.b(startRestartGroup)), startRestartGroup, (materializedChanged shr 3) and 0x70)
    startRestartGroup.e(2058660585)
    startRestartGroup.e(-1163856341)
    if (((materializedChanged shr 9) and 0xe and 0xb) == 2 && startRestartGroup.t()) {
        startRestartGroup.A()
    } else {
        val columnScope: m_2 = m_2.a
        // Since columnChanged is at most 14, (columnChanged shr 6) and 0x70 is 0 and scopeChanged
        // is 6. Then (6 and 0xe) is nonzero, so O(columnScope) is never called. Also 6 and 0x5b is
        // 2, not 18, so the drawing branch is taken.
        val scopeChanged: Int = ((columnChanged shr 6) and 0x70) or 6
        val scopeDirty: Int = if ((scopeChanged and 0xe) == 0) {
            scopeChanged or (if (startRestartGroup.O(columnScope)) 4 else 2)
        } else {
            scopeChanged
        }
        if ((scopeDirty and 0x5b) == 18 && startRestartGroup.t()) {
            startRestartGroup.A()
        } else {
            // Inner scrollable column with the description and the input fields
            val emptyModifier: g_2.a_2 = g_2.k
            // The modifier starts from the same i0_2.n call used for each child, then w0_2.d wraps
            // it with a value from w0_2.a; innerContent is built from the result.
            val modifier2: g_2 = w0_2.d(i0_2.n(emptyModifier, 0.0f, 1, null), w0_2.a(0, startRestartGroup, 0, 1), false, null, false, 14, null)
            val innerArrangement: Arrangement.Vertical = Arrangement.spacedBy(Dp(dimensions(startRestartGroup, 0).spacing))
            startRestartGroup.e(-483455358)
            val innerPolicy: MeasurePolicy = k_2.a(innerArrangement, Alignment.Start, startRestartGroup, 0)
            startRestartGroup.e(-1323940314)
            val innerDensity: Density = startRestartGroup.v(LocalDensity)
            val innerLayoutDirection: LayoutDirection = startRestartGroup.v(LocalLayoutDirection)
            val innerViewConfiguration: ViewConfiguration = startRestartGroup.v(LocalViewConfiguration)
            val innerConstructor: () -> f_2 = uiNode.a()
            val innerContent: Function3<o1_2<f_2>, j_2, Int, Unit> = x_2.a(modifier2)
            if (startRestartGroup.w() !is Applier<*>) {
                h_2.c()
            }
            startRestartGroup.s()
            if (startRestartGroup.m()) {
                startRestartGroup.r(innerConstructor)
            } else {
                startRestartGroup.F()
            }
            startRestartGroup.u()
            val innerUpdater: j_2 = i0.j2_2.a(startRestartGroup)
            i0.j2_2.b(innerUpdater, innerPolicy, uiNode.d())
            i0.j2_2.b(innerUpdater, innerDensity, uiNode.b())
            i0.j2_2.b(innerUpdater, innerLayoutDirection, uiNode.c())
            i0.j2_2.b(innerUpdater, innerViewConfiguration, uiNode.f())
            startRestartGroup.i()
            innerContent.invoke(o1_2.a(o1_2.b(startRestartGroup)), startRestartGroup, 0)
            startRestartGroup.e(2058660585)
            startRestartGroup.e(-1163856341)
            val bodyText: String = StringResources.getString("passwortResetBody")
            val bodyModifier: g_2 = i0_2.n(emptyModifier, 0.0f, 1, null)
            // The style comes from y0_2.a.c(startRestartGroup, 8).j() and the overflow value from
            // r_2.a.b(); both go to n2_2.b together with the body text.
            val textStyle: TextStyle = y0_2.a.c(startRestartGroup, 8).j()
            val overflow: Int = r_2.a.b()
            n2_2.b(bodyText, bodyModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, overflow, false, 0, null, textStyle, startRestartGroup, 48, 48, 30716)
            // This field shows mutableUsername and is checked by usernameValidationFunction.
            LoginInputField(
                StringResources.getString("passwordResetUsernameInputFieldLabel"),
                mutableUsername,
                i0_2.n(emptyModifier, 0.0f, 1, null),
                uiModel.usernameValidationFunction,
                StringResources.getString("passwordResetUsernameInputFieldHint"),
                null,
                false,
                startRestartGroup,
                432,
                96,
            )
            // Unlike the first field, this one passes a keyboard action lambda and true. The
            // lambda rechecks both validators against the current state values, so requestAction
            // is never invoked while either one fails.
            LoginInputField(
                StringResources.getString("passwordResetPasswordInputFieldLabel"),
                mutablePassword,
                i0_2.n(emptyModifier, 0.0f, 1, null),
                uiModel.passwordValidationFunction,
                StringResources.getString("passwordResetPasswordInputFieldHint"),
                { _: KeyboardActionScope ->
                    // Submits the request from the keyboard once both inputs are valid
                    if (uiModel.usernameValidationFunction.invoke(mutableUsername.value) && uiModel.passwordValidationFunction.invoke(mutablePassword.value)) {
                        uiModel.requestAction.invoke()
                    }
                },
                true,
                startRestartGroup,
                1573296,
                0,
            )
            // These close in reverse order of opening: the two e calls after innerContent, then L for
            // the node opened by s, then the e calls of the layout and the column. Adding or removing
            // an opening call needs a matching change here.
            startRestartGroup.K()
            startRestartGroup.K()
            startRestartGroup.L()
            startRestartGroup.K()
            startRestartGroup.K()
            // This call comes after the inner column's closing calls, so it sits in the outer
            // column. Its modifier is built by v.l_2.c on columnScope with 1.0f.
            l0_2.a(v.l_2.c(columnScope, emptyModifier, 1.0f, false, 2, null), startRestartGroup, 0)
            val callback: () -> Unit = uiModel.requestAction
            // This is recomputed on every pass from the current texts, using the same && as the
            // keyboard action, so both submit paths follow one rule. A failing user name check
            // skips the password check.
            val valid: Boolean = uiModel.usernameValidationFunction.invoke(mutableUsername.value) && uiModel.passwordValidationFunction.invoke(mutablePassword.value)
            // The content argument is UserInputSingletons.lambda1, which wraps ButtonLambda.
            d0.h_2.a(
                callback,
                i0_2.n(emptyModifier, 0.0f, 1, null),
                valid,
                null,
                null,
                null,
                null,
                null,
                null,
                UserInputSingletons.lambda1,
                startRestartGroup,
                805306416,
                504,
            )
        }
    }
    // These close the outer calls in the same reverse order: the two e calls after content, the node, the layout and the column.
    startRestartGroup.K()
    startRestartGroup.K()
    startRestartGroup.L()
    startRestartGroup.K()
    startRestartGroup.K()
    if (l_2.O()) {
        l_2.Y()
    }
    // y() may return null, in which case nothing is registered. Otherwise a() receives a lambda
    // that calls UserInput again with the same uiModel and defaults and with changed or 1.
    val scopeUpdate: m1_2? = startRestartGroup.y()
    if (scopeUpdate != null) {
        // actualModifier is passed instead of modifier. When bit 2 of defaults is set, it resolves
        // to g_2.k again on the rerun.
        scopeUpdate.a { composer3: j_2, _: Int ->
            UserInput(
                uiModel = uiModel,
                modifier = actualModifier,
                composer = composer3,
                changed = changed or 1,
                defaults = defaults,
            )
        }
    }
}
