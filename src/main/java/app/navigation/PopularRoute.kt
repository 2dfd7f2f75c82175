/*
 * Maps the popular-list destination to and from a path that carries one HomeListType by its enum
 * name.
 */
package app.navigation

import androidx.navigation.NavBackStackEntry
import app.model.HomeListType

object PopularRoute : Route<PopularRoute.Args>(
    route = "popular/{listType}"
) {
    /**
     * Throws IllegalArgumentException when listType is absent or is not the exact name of a
     * HomeListType constant.
     */
    override fun parseArgs(navBackStackEntry: NavBackStackEntry): Args = Args(
        listType = enumValueOf(navBackStackEntry.arguments?.getString("listType") ?: throw IllegalArgumentException("No value passed for argument: \"listType\" while navigating to destination \"${PopularRoute::class}\""))
    )

    data class Args(
        val listType: HomeListType
    ) : RouteArgs()

    fun buildRoute(listType: HomeListType): String = "popular/${listType.name}"
}
