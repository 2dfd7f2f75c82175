/*
 * Maps the search destination to a path that carries one MediaType by its enum name. buildRoute
 * writes that path, parseArgs reads it back from a back stack entry, and SearchMediaTypeArgument
 * declares the segment as a string argument.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.model.MediaType

object SearchRoute : Route<SearchRoute.Args>(
    route = "search/{mediaType}",
    routeArgs = listOf(navArgument("mediaType", SearchMediaTypeArgument))
) {
    /**
     * Throws IllegalArgumentException when mediaType is absent. It also throws when the text is
     * not the exact name of a MediaType constant, because the match is case-sensitive.
     */
    override fun parseArgs(navBackStackEntry: NavBackStackEntry): Args = Args(
        mediaType = enumValueOf(navBackStackEntry.arguments?.getString("mediaType") ?: throw IllegalArgumentException("No value passed for argument: \"mediaType\" while navigating to destination \"${SearchRoute::class}\""))
    )

    /**
     * Passed as the builder lambda to navArgument. invoke only forwards to configure, which sets
     * the string type.
     */
    object SearchMediaTypeArgument : Function1<NavArgumentBuilder, Unit> {
        fun configure(builder: NavArgumentBuilder) {
            builder.type = NavType.StringType
        }

        override fun invoke(builder: NavArgumentBuilder) {
            configure(builder)
        }
    }

    data class Args(
        val mediaType: MediaType
    ) : RouteArgs()

    fun buildRoute(mediaType: MediaType): String = "search/${mediaType.name}"
}
