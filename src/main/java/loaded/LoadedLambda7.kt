/*
 * Draws the outlined LockReset icon through u0_2.b as constant content; the companion keeps a
 * single instance that the singletons object wraps.
 */
package loaded

import d0.u0_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LockReset
import i0.j_2
import i0.l_2

/**
 * lambda-7 of `Loaded.kt`: an icon.
 */
internal class LoadedLambda7 : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // Unless (changed and 0b1011) is exactly 0b0010 with composer.t() true, the icon call
        // runs; bit 2 is dropped by the mask, so 0b0110 behaves like 0b0010.
        if ((changed and 0b1011 != 0b0010 || !composer.t())) {
            if (l_2.O()) {
                l_2.Z(
                    1197068111,
                    changed,
                    -1,
                    "example.acme.plexcompanion.mobile.android.ui.screen.master.loaded.ComposableSingletons\$LoadedKt.lambda-7.<anonymous> (Loaded.kt:93)"
                )
            }
            u0_2.b(
                Icons.Outlined.LockReset,
                null,
                null,
                0L,
                composer,
                0b0011_0000,
                0b1100
            )
            if (l_2.O()) {
                l_2.Y()
            }
        } else {
            composer.A()
        }
    }

    public companion object {
        internal val instance: LoadedLambda7 = LoadedLambda7()
    }
}
