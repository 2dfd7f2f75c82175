package app.navigation

import j3.a0_2
import j3.e_2
import j3.h_2
import app.model.MediaType

object DetailRoute : Route<DetailRoute.Args>(
    route = "detail/{tmdbId}/{mediaType}/{fallbackPoster}",
    routeArgs = listOf(
        e_2.a("tmdbId", TmdbIdArgument),
        e_2.a("mediaType", MediaTypeArgument)
    )
) {
    override fun parseArgs(navBackStackEntry: j3.i_2): Args = Args(
        tmdbId = navBackStackEntry.f()?.getString("tmdbId")?.decodeArg() ?: throw IllegalArgumentException("No value passed for argument: \"tmdbId\" while navigating to destination \"${DetailRoute::class}\""),
        mediaType = enumValueOf(navBackStackEntry.f()?.getString("mediaType") ?: throw IllegalArgumentException("No value passed for argument: \"mediaType\" while navigating to destination \"${DetailRoute::class}\"")),
        fallbackPoster = navBackStackEntry.f()?.getString("fallbackPoster")?.takeIf { it != "null" }?.decodeArg(),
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

    object TmdbIdArgument : Function1<h_2, Unit> {
        fun configure(builder: h_2) {
            builder.b(a0_2.m)
        }

        override fun invoke(builder: h_2) {
            configure(builder)
        }
    }

    object MediaTypeArgument : Function1<h_2, Unit> {
        fun configure(builder: h_2) {
            builder.b(a0_2.m)
        }

        override fun invoke(builder: h_2) {
            configure(builder)
        }
    }
}
