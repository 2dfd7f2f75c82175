/*
 * Builds the app's single navigation host, which maps each route string to the screen composable
 * shown for it. The NavController comes from a composition local, and the host opens on the
 * loading destination. The login, permission and waiting-for-approval screens sit in a nested
 * graph registered under the onboarding graph's name and entered at its own start route. Each
 * destination hands the back stack entry to its route's parseArgs before drawing. Only the detail,
 * search, profile and popular screens receive the parsed result.
 */
package app.ui.main

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.compose.ui.Modifier
import app.navigation.AdminRoute
import app.navigation.ApprovalDeniedRoute
import app.navigation.DetailRoute
import app.navigation.HomeRoute
import app.navigation.LoadingRoute
import app.navigation.MasterRoute
import app.navigation.OnboardingGraph
import app.navigation.OnboardingGraph.LoginRoute
import app.navigation.OnboardingGraph.PermissionsRoute
import app.navigation.OnboardingGraph.WaitingForApprovalRoute
import app.navigation.PasswordResetRoute
import app.navigation.PopularRoute
import app.navigation.ProfileRoute
import app.navigation.SearchRoute
import app.navigation.StatusRoute
import t4.ApprovalDenied
import app.onboarding.permission.PermissionScreen
import ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.permission.Permission as PermissionResult
import app.onboarding.waiting.WaitingForApproval
import app.navigation.LocalNavController
import app.ui.passwordreset.PasswordReset
import app.ui.master.Master
import app.ui.status.Status
import app.popular2.Popular
import admin.Admin
import detail.Detail
import search.Search
import profile.ProfileScreen
import t5.Loading
import app.ui.home.Home
import login.LoginScreen

/**
 * Takes the permission result callback from the caller and passes it only to the permission
 * screen, so results leave this UI through the caller's handler.
 */
@Composable
fun MainUi(
    onPermissionResultReceived: (PermissionResult) -> Unit,
) {
    // The controller is read from LocalNavController rather than created here, so code elsewhere
    // that navigates through the same local drives this graph.
    val navController = LocalNavController.current
    // NavHost returns Unit, so this return only ends the function. The start route must match a
    // destination registered below, which here is the loading screen.
    return NavHost(
        navController = navController,
        startDestination = LoadingRoute.route,
        modifier = Modifier.fillMaxSize()
    ) {
        // Nested graph for the onboarding screens
        navigation(
            startDestination = OnboardingGraph.route.route,
            route = OnboardingGraph.name
        ) {
            // Each onboarding destination is registered with its route's own argument list, so its
            // route pattern and declared arguments stay defined together.
            composable(
                route = LoginRoute.route,
                arguments = LoginRoute.routeArgs,
            ) {
                // The parse result is discarded because LoginScreen takes no arguments.
                LoginRoute.parseArgs(navBackStackEntry = it)
                LoginScreen()
            }
            composable(
                route = PermissionsRoute.route,
                arguments = PermissionsRoute.routeArgs,
            ) {
                PermissionsRoute.parseArgs(navBackStackEntry = it)
                // The callback is passed through unchanged, so PermissionScreen reports its result
                // straight to MainUi's caller.
                PermissionScreen(
                    onPermissionResultReceived = onPermissionResultReceived,
                )
            }
            composable(
                route = WaitingForApprovalRoute.route,
                arguments = WaitingForApprovalRoute.routeArgs
            ) {
                // As with login, the parsed arguments are not used by the waiting screen.
                WaitingForApprovalRoute.parseArgs(navBackStackEntry = it)
                WaitingForApproval()
            }
        }

        composable(
            route = HomeRoute.route,
            arguments = HomeRoute.routeArgs,
        ) {
            HomeRoute.parseArgs(navBackStackEntry = it)
            Home()
        }
        // The loading destination declares no arguments and skips parseArgs, unlike every other
        // destination.
        composable(
            route = LoadingRoute.route,
        ) {
            Loading(
                modifier = Modifier.fillMaxSize(),
            )
        }
        composable(
            route = ApprovalDeniedRoute.route,
            arguments = ApprovalDeniedRoute.routeArgs,
        ) {
            ApprovalDeniedRoute.parseArgs(navBackStackEntry = it)
            // ApprovalDenied takes no parameters, so the parse result is dropped.
            ApprovalDenied()
        }
        composable(
            route = StatusRoute.route,
            arguments = StatusRoute.routeArgs,
        ) {
            StatusRoute.parseArgs(navBackStackEntry = it)
            Status()
        }
        composable(
            route = DetailRoute.route,
            arguments = DetailRoute.routeArgs,
        ) {
            // The parsed values go directly to Detail. Search, profile and popular use the same
            // pattern below.
            val args = DetailRoute.parseArgs(navBackStackEntry = it)
            Detail(args = args)
        }
        composable(
            route = SearchRoute.route,
            arguments = SearchRoute.routeArgs,
        ) {
            val args = SearchRoute.parseArgs(navBackStackEntry = it)
            Search(args = args)
        }
        composable(
            route = ProfileRoute.route,
            arguments = ProfileRoute.routeArgs,
        ) {
            val args = ProfileRoute.parseArgs(navBackStackEntry = it)
            ProfileScreen(args = args)
        }
        composable(
            route = PopularRoute.route,
            arguments = PopularRoute.routeArgs,
        ) {
            val args = PopularRoute.parseArgs(navBackStackEntry = it)
            Popular(args = args)
        }
        composable(
            route = AdminRoute.route,
            arguments = AdminRoute.routeArgs,
        ) {
            AdminRoute.parseArgs(navBackStackEntry = it)
            // Admin, Master and PasswordReset each call parseArgs but take no arguments, so the
            // result goes unused.
            Admin()
        }
        composable(
            route = MasterRoute.route,
            arguments = MasterRoute.routeArgs,
        ) {
            MasterRoute.parseArgs(navBackStackEntry = it)
            Master()
        }
        composable(
            route = PasswordResetRoute.route,
            arguments = PasswordResetRoute.routeArgs,
        ) {
            PasswordResetRoute.parseArgs(navBackStackEntry = it)
            PasswordReset()
        }
    }
}
