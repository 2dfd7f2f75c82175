/*
 * Tests of navigation routes. One test builds detail and profile routes without their optional
 * values inside a real NavHost and checks the parsed args. The other loads the onboarding classes
 * in a fresh class loader to check that OnboardingGraph's route is set when its nested
 * PermissionsRoute initialises first.
 */
package app.navigation

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.model.MediaType
import java.io.File
import java.net.URLClassLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Routes built without their optional values read back as null, and the onboarding graph always has its start. */
@RunWith(RobolectricTestRunner::class)
class RouteTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aRouteWithoutPosterOrUsernameParsesBackToNull() {
        lateinit var navController: NavHostController
        val parsed = mutableListOf<Route.RouteArgs>()
        compose.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "start") {
                composable("start") {}
                // Each destination appends its parsed args on composition, which can happen more
                // than once, hence the distinct() below.
                composable(DetailRoute.route, DetailRoute.routeArgs) { parsed += DetailRoute.parseArgs(it) }
                composable(ProfileRoute.route, ProfileRoute.routeArgs) { parsed += ProfileRoute.parseArgs(it) }
            }
        }
        compose.runOnIdle { navController.navigate(DetailRoute.buildRoute("1021", MediaType.MOVIE)) }
        compose.runOnIdle { navController.navigate(ProfileRoute.buildRoute(null)) }
        compose.runOnIdle {
            assertEquals(listOf(DetailRoute.Args("1021", MediaType.MOVIE, null), ProfileRoute.Args(null)), parsed.distinct())
        }
    }

    @Test
    fun theOnboardingStartIsSetWhenItsPermissionsRouteLoadsFirst() {
        // A class loader of its own, so that the objects are initialised in this order whatever ran before.
        val classPath = System.getProperty("java.class.path").split(File.pathSeparator).map { File(it).toURI().toURL() }
        // With the platform loader as parent, the app classes are loaded afresh from the class
        // path instead of reusing copies that are already initialised.
        val loader = URLClassLoader(classPath.toTypedArray(), ClassLoader.getPlatformClassLoader())
        // true runs the static initialisers, so PermissionsRoute is initialised before the graph.
        Class.forName("app.navigation.OnboardingGraph\$PermissionsRoute", true, loader)
        val graph = Class.forName("app.navigation.OnboardingGraph", true, loader)
        // getRoute is read from the object's INSTANCE field through reflection, since the classes
        // live in the other loader.
        assertNotNull(graph.getMethod("getRoute").invoke(graph.getField("INSTANCE").get(null)))
    }
}
