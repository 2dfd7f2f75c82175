package app.navigation

import j3.a0_2
import j3.e_2
import j3.h_2
import app.model.MediaType

object SearchRoute : Route<SearchRoute.Args>(
    route = "search/{mediaType}",
    routeArgs = listOf(e_2.a("mediaType", SearchMediaTypeArgument))
) {
    /**
     * mediaType arrives as the raw enum name from buildRoute; an unrecognised value makes
     * enumValueOf throw IllegalArgumentException.
     */
    override fun parseArgs(navBackStackEntry: j3.i_2): Args = Args(
        mediaType = enumValueOf(navBackStackEntry.f()?.getString("mediaType") ?: throw IllegalArgumentException("No value passed for argument: \"mediaType\" while navigating to destination \"${SearchRoute::class}\""))
    )

    /**
     * Registered in routeArgs under "mediaType"; invoke just applies configure to the builder.
     */
    object SearchMediaTypeArgument : Function1<h_2, Unit> {
        fun configure(builder: h_2) {
            builder.b(a0_2.m)
        }

        override fun invoke(builder: h_2) {
            configure(builder)
        }
    }

    data class Args(
        val mediaType: MediaType
    ) : RouteArgs()

    fun buildRoute(mediaType: MediaType): String = "search/${mediaType.name}"
}
