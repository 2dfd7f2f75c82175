/*
 * Supplies the content passed as UserInputSingletons.lambda1: invoke forwards to drawButton, which
 * either passes the string resource passwordResetRequestButton to n2_2.b with the composer, or
 * calls composer.A() and draws nothing.
 */
package v5

import d0.n2_2
import i0.j_2
import i0.l_2
import app.i18n.StringResources
import v.g0_2

internal object ButtonLambda : Function3<g0_2, j_2, Int, Unit> {
    fun drawButton(mdcButton: g0_2, composer: j_2, int: Int) {
        // The else branch runs only when (int and 0b1010001) equals 0b010000 and composer.t()
        // returns true; int = 0b010001 still draws, because 17 differs from 16.
        if ((int and 0b1010001) != 0b010000 || !composer.t()) {
            // l_2.Z here and l_2.Y below are each called only when l_2.O() returns true, so they
            // stay paired.
            if (l_2.O()) {
                l_2.Z(
                    -1835898011,
                    int,
                    -1,
                    "com.example.plexcompanion.mobile.android.ui.screen.passwordreset.userinput.ComposableSingletons\$UserInputKt.lambda-1.<anonymous> (UserInput.kt:89)",
                )
            }
            // Only the text, the composer and the last three Int arguments carry values; every
            // other argument is null, zero or false.
            n2_2.b(
                StringResources.getString("passwordResetRequestButton"),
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
                65534,
            )
            if (l_2.O()) {
                l_2.Y()
            }
        } else {
            composer.A()
        }
    }

    override fun invoke(p1: g0_2, p2: j_2, p3: Int) {
        drawButton(p1, p2, p3)
    }
}
