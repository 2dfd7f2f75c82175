/*
 * Provides the base that every destination extends: a route template, optional typed arguments and
 * a parseArgs that turns a back stack entry into that destination's argument type. Routes without
 * arguments extend NoArgsRoute. Graphs expose their start route and name through RouteProvider.
 */
package app.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

sealed class Route<ARGS: Route.RouteArgs>(val route: String, val routeArgs: List<NamedNavArgument> = emptyList(), private val title: String = "") {
    // Route arguments are URL-encoded so they can be embedded in a path segment
    protected fun String.decodeArg(): String = URLDecoder.decode(this, StandardCharsets.UTF_8.name())
    /**
     * URLEncoder writes a space as '+' and decodeArg turns it back, so "a b" goes into the path as
     * "a+b".
     */
    protected fun String.encodeArg(): String = URLEncoder.encode(this, StandardCharsets.UTF_8.name())

    abstract fun parseArgs(navBackStackEntry: NavBackStackEntry): ARGS

    open class RouteArgs()

    abstract class NoArgsRoute(route: String, routeArgs: List<NamedNavArgument> = emptyList(), title: String = ""): Route<RouteArgs>(route, routeArgs, title) {
        override fun parseArgs(navBackStackEntry: NavBackStackEntry): RouteArgs = RouteArgs()
    }

    interface RouteProvider {
        val route: Route<*>
        val name: String
    }
}
