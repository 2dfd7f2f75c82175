/*
 * Describes the detail destination. buildRoute turns an id, a media type and an optional poster
 * into a path that matches the route template, and parseArgs reads those three segments back from
 * a back stack entry into Args. The id and the poster are encoded on the way out and decoded on
 * the way in. The media type travels as its enum name.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.model.MediaType

object DetailRoute : Route<DetailRoute.Args>(
    route = "detail/{tmdbId}/{mediaType}/{fallbackPoster}",
    routeArgs = listOf(
        navArgument("tmdbId", TmdbIdArgument),
        navArgument("mediaType", MediaTypeArgument)
    )
) {
    /**
     * Throws IllegalArgumentException when tmdbId or mediaType is absent. enumValueOf also throws
     * when the text is not exactly the name of a MediaType constant, and the match is
     * case-sensitive. A poster whose text is exactly "null" is read back as null, the same as no
     * poster.
     */
    override fun parseArgs(navBackStackEntry: NavBackStackEntry): Args = Args(
        tmdbId = navBackStackEntry.arguments?.getString("tmdbId")?.decodeArg() ?: throw IllegalArgumentException("No value passed for argument: \"tmdbId\" while navigating to destination \"${DetailRoute::class}\""),
        mediaType = enumValueOf(navBackStackEntry.arguments?.getString("mediaType") ?: throw IllegalArgumentException("No value passed for argument: \"mediaType\" while navigating to destination \"${DetailRoute::class}\"")),
        fallbackPoster = navBackStackEntry.arguments?.getString("fallbackPoster")?.takeIf { it != "null" }?.decodeArg(),
    )

    data class Args(
        val tmdbId: String,
        val mediaType: MediaType,
        val fallbackPoster: String?
    ) : RouteArgs()

    /**
     * Free-text values are URL-encoded so a '/' cannot split the path, e.g. "a/b" becomes "a%2Fb".
     * No fallback poster stands in the path as "null", which parseArgs reads back as null.
     */
    fun buildRoute(tmdbId: String, mediaType: MediaType, fallbackPoster: String? = null): String =
        "detail/${tmdbId.encodeArg()}/${mediaType.name}/${fallbackPoster?.encodeArg()}"

    /**
     * Passed as the builder lambda to navArgument. invoke only forwards to configure, which
     * declares the argument as a string.
     */
    object TmdbIdArgument : Function1<NavArgumentBuilder, Unit> {
        fun configure(builder: NavArgumentBuilder) {
            builder.type = NavType.StringType
        }

        override fun invoke(builder: NavArgumentBuilder) {
            configure(builder)
        }
    }

    object MediaTypeArgument : Function1<NavArgumentBuilder, Unit> {
        fun configure(builder: NavArgumentBuilder) {
            builder.type = NavType.StringType
        }

        override fun invoke(builder: NavArgumentBuilder) {
            configure(builder)
        }
    }
}
