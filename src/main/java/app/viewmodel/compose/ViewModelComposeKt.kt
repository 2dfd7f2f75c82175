package app.viewmodel.compose

import androidx.compose.ui.platform.a0_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.p0_2
import b3.a_2
import i0.j_2
import j3.i_2

// Builds a factory from the composition local of a0_2.g() for owners of type i_2; null for any other owner.
fun rememberViewModel(viewModelStoreOwner: p0_2, composer: j_2, changed: Int): m0_2.b_2? {
    // composer.e(1770922558) and composer.K() bracket the read of a0_2.g(). Both paths pass
    // through K, so the two stay paired.
    composer.e(1770922558)
    val factory = if (viewModelStoreOwner is i_2) a_2.a(composer.v(a0_2.g()), viewModelStoreOwner) else null
    composer.K()
    return factory
}
