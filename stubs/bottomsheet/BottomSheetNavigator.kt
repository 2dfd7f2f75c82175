// Stand-in for accompanist-navigation-material's bottom-sheet navigator (com.google.accompanist.navigation.material),
// which Maven Central does not serve: a navigator registered under the same name; the app declares no sheet destinations.
package bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavDestination
import androidx.navigation.Navigator

@Navigator.Name("bottomSheet")
class BottomSheetNavigator : Navigator<BottomSheetNavigator.Destination>() {
    override fun createDestination(): Destination = Destination(this)

    class Destination(navigator: BottomSheetNavigator) : NavDestination(navigator)
}

@Composable
fun rememberBottomSheetNavigator(): BottomSheetNavigator = remember { BottomSheetNavigator() }
