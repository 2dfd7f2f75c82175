package app.navigation

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.model.UserRole

/** The controller of the app's NavHost, provided by MainActivity. */
val LocalNavController: ProvidableCompositionLocal<NavHostController> = compositionLocalOf { error("no NavController provided") }

/** The role of the logged-in user. */
val LocalUserRole: ProvidableCompositionLocal<UserRole> = compositionLocalOf { UserRole.USER }

/** The username of the logged-in user, null while nobody is logged in. */
val LocalUsername: ProvidableCompositionLocal<String?> = compositionLocalOf { null }

/**
 * Navigates to a route without arguments. With [shouldPop] the whole back stack is dropped first,
 * because a change of the auth state replaces the screen.
 */
fun NavController.navigateTo(route: Route<*>, shouldPop: Boolean = false) {
    navigate(route.route) {
        if (shouldPop) {
            popUpTo(graph.id) { inclusive = true }
            launchSingleTop = true
        }
    }
}
