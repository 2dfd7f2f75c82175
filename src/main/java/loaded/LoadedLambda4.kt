/*
 * Fetches the masterScreenWaitingForApproval string from StringResources on each run of the body
 * and hands it to n2_2.b with r_2.a.b(), false and 1 among mostly null or zero arguments; the
 * companion holds the one instance that the singletons object wraps.
 */
package loaded

import d0.n2_2
import text.r_2
import i0.j_2
import i0.l_2
import app.i18n.StringResources

/**
 * lambda-4 of `Loaded.kt`: the "masterScreenWaitingForApproval" text.
 */
internal class LoadedLambda4 : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // When the masked changed bits are 0b0010 and composer.t() is true, composer.A() runs
        // instead and the string is not looked up at all.
        if ((changed and 0b1011 != 0b0010 || !composer.t())) {
            if (l_2.O()) {
                l_2.Z(
                    -224440018,
                    changed,
                    -1,
                    "example.acme.plexcompanion.mobile.android.ui.screen.master.loaded.ComposableSingletons\$LoadedKt.lambda-4.<anonymous> (Loaded.kt:70)"
                )
            }
            n2_2.b(
                StringResources.getString("masterScreenWaitingForApproval"),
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
                r_2.a.b(),
                false,
                1,
                null,
                null,
                composer,
                0,
                0b1100_0011_0000,
                0b1101_0111_1111_1110
            )
            if (l_2.O()) {
                l_2.Y()
            }
        } else {
            composer.A()
        }
    }

    public companion object {
        internal val instance: LoadedLambda4 = LoadedLambda4()
    }
}
