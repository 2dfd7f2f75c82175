/*
 * Builds, once at initialization, a lambda like the login button's but with the authRegisterButton
 * label. It offers two accessors for it: getLambda_1, and a property typed as RowScope content.
 * Both read the mutable lambda_1 field, so reassigning it changes what each returns.
 */
package login.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.i18n.StringResources
import d0.n2_2
import i0.j_2
import i0.l_2
import p0.c_2
import v.g0_2

/**
 * Content of the registration button: the localized button label.
 */
object RegistrationButtonSingletons {
    @JvmField var lambda_1: Function3<g0_2, j_2, Int, Unit> = c_2.c(723840638, false) { _: g0_2, composer: j_2, changed: Int ->
        if ((changed and 0x51) == 16 && composer.t()) {
            // Reached only when changed and 0x51 equals 16 and composer.t() is true. For example,
            // changed = 24 gives 24 and 0x51 = 16. No label is emitted in that call.
            composer.A()
        } else {
            if (l_2.O()) {
                l_2.Z(723840638, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.onboarding.login.component.ComposableSingletons\$RegistrationFieldsKt.lambda-1.<anonymous> (RegistrationFields.kt:85)")
            }
            n2_2.b(StringResources.getString("authRegisterButton"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 0, 0, 65534)
            if (l_2.O()) {
                l_2.Y()
            }
        }
    } as Function3<g0_2, j_2, Int, Unit>

    /**
     * registrationButtonComposable casts lambda_1 on every read without a type check, so it always
     * follows the field's current value.
     */
    fun getLambda_1(): Function3<g0_2, j_2, Int, Unit> = lambda_1

    /** The label as the button's content. */
    @Suppress("UNCHECKED_CAST")
    val registrationButtonComposable: @Composable RowScope.() -> Unit
        get() = lambda_1 as @Composable RowScope.() -> Unit
}
