package app.viewmodel.compose

import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.hilt.navigation.HiltViewModelFactory
import i0.j_2
import androidx.navigation.NavBackStackEntry

// Builds a factory from LocalContext for owners of type NavBackStackEntry; null for any other owner.
fun rememberViewModel(viewModelStoreOwner: ViewModelStoreOwner, composer: j_2, changed: Int): ViewModelProvider.Factory? {
    // composer.e(1770922558) and composer.K() bracket the read of LocalContext. Both paths pass
    // through K, so the two stay paired.
    composer.e(1770922558)
    val factory = if (viewModelStoreOwner is NavBackStackEntry) HiltViewModelFactory(composer.v(LocalContext), viewModelStoreOwner) else null
    composer.K()
    return factory
}
