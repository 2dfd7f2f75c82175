/*
 * Hosts the app's Compose UI and drives navigation from state held in MainAndroidViewModel. The
 * launch intent and every later intent go to the view model, which exposes an auth-state flow and
 * a deep-link event flow. A nav controller backed by a bottom sheet navigator is shared with the
 * screens through composition locals, together with the user role and name. One effect moves to a
 * single route for each auth state. A second effect opens deep-link targets only once the user is
 * logged in, and marks each event handled so it runs once.
 */
package ch.torvovio.plexcompanion.mobile.android.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import main.MainViewModel.AuthState
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import ch.torvovio.plexcompanion.mobile.android.ui.screen.main.viewmodel.MainAndroidViewModel
import ch.torvovio.plexcompanion.mobile.shared.notification.DeepLinkTarget
import app.logging.Log
import app.ui.main.MainUi
import app.navigation.LocalNavController
import app.navigation.LocalUsername
import app.navigation.LocalUserRole
import app.navigation.navigateTo
import app.navigation.AdminRoute
import app.navigation.ApprovalDeniedRoute
import app.navigation.DetailRoute
import app.navigation.HomeRoute
import app.navigation.LoadingRoute
import app.navigation.MasterRoute
import app.navigation.OnboardingGraph
import app.theme.PlexCompanionTheme

class MainActivity : Hilt_MainActivity() {

    /**
     * The viewModels delegate creates this lazily on first access and keeps it across
     * configuration changes, so auth and deep-link state outlive a rotation.
     */
    private val viewModel by viewModels<MainAndroidViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent, so the view model already has the launch intent when the effects
        // below first read its flows.
        viewModel.onNewIntent(intent)

        setContent {
            // Remembered, so recompositions reuse one controller; the bottom sheet navigator lets
            // destinations appear as bottom sheets.
            val navController = rememberNavController(rememberBottomSheetNavigator())

            // Role and name are read once per composition of this block and reach every screen
            // below through these locals.
            CompositionLocalProvider(
                LocalNavController provides navController,
                LocalUserRole provides viewModel.userType.value,
                LocalUsername provides viewModel.userName.value,
            ) {
                PlexCompanionTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = MaterialTheme.colors.background,
                    ) {
                        MainUi(viewModel::handlePermission)

                        // remember keeps the flow read at first composition, so recomposing does
                        // not restart its collection.
                        val authState = remember { viewModel.authState }.collectAsState()
                        val navigationData = remember { viewModel.deepLinkEvents }.collectAsState()

                        // Keyed on the auth state, so every change cancels and restarts the
                        // effect, and it navigates once per new value.
                        LaunchedEffect(authState.value) {
                            // The debug message is only built when treeCount() is above zero.
                            if (Log.treeCount() > 0) {
                                Log.debug(message = "DEBUG: AuthState: ${authState.value}")
                            }
                            // Each state leads to exactly one route, always with shouldPop = true;
                            // e.g. a change from NOT_LOGGED_IN to LOGGED_IN opens HomeRoute.
                            when (authState.value) {
                                AuthState.LOADING -> navController.navigateTo(LoadingRoute, shouldPop = true)
                                AuthState.MISSING_PERMISSIONS -> navController.navigateTo(OnboardingGraph.PermissionsRoute, shouldPop = true)
                                AuthState.NOT_LOGGED_IN -> navController.navigateTo(OnboardingGraph.LoginRoute, shouldPop = true)
                                AuthState.LOGGED_IN_WAITING_FOR_APPROVAL -> navController.navigateTo(OnboardingGraph.WaitingForApprovalRoute, shouldPop = true)
                                AuthState.LOGGED_IN_DENIED_ACCESS -> navController.navigateTo(ApprovalDeniedRoute, shouldPop = true)
                                AuthState.LOGGED_IN -> navController.navigateTo(HomeRoute, shouldPop = true)
                            }
                        }

                        // Reruns when a new deep-link event value arrives or the auth state changes.
                        LaunchedEffect(navigationData.value, authState.value) {
                            // A link waits for the logged-in screens, as the auth state's
                            // navigation above would drop the screen it opens.
                            if (authState.value != AuthState.LOGGED_IN) return@LaunchedEffect
                            val navigation = navigationData.value
                            // The flag lives on the event object itself, so a rerun caused only by
                            // an auth change skips an event that was already consumed.
                            if (!navigation.handled) {
                                // Set before navigating, so an event counts as consumed even when
                                // navigation throws and is not retried.
                                navigation.handled = true
                                // A failed navigate, e.g. a route the graph does not contain, is
                                // logged here instead of crashing the activity.
                                runCatching {
                                    when (val navigationResult = navigation.data) {
                                        DeepLinkTarget.AdminTarget -> {
                                            navController.navigate(AdminRoute.route)
                                        }

                                        is DeepLinkTarget.Detail -> {
                                            navController.navigate(
                                                DetailRoute.buildRoute(
                                                    navigationResult.tmdbId,
                                                    navigationResult.mediaType
                                                )
                                            )
                                        }

                                        DeepLinkTarget.MasterTarget -> {
                                            navController.navigate(MasterRoute.route)
                                        }

                                        // Navigates nowhere, but the event is still marked handled
                                        // above.
                                        DeepLinkTarget.IdleTarget -> {
                                            // Do nothing
                                        }
                                    }
                                }.onFailure { ex ->
                                    if (Log.treeCount() > 0) {
                                        // The message includes the whole event, which is read
                                        // again from navigationData at log time.
                                        Log.error(
                                            ex = ex,
                                            message = "Could not navigate to destination provided by " +
                                                "navigationData: ${navigationData.value}"
                                        )
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An intent for an already running activity arrives here rather than in onCreate. Forwarding
     * it the same way lets a link received while the app is open be handled like one received at
     * launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.onNewIntent(intent)
    }

}
