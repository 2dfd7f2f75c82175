/*
 * Builds and parses the profile path, whose single username segment may be null.
 */
package app.navigation

import androidx.navigation.NavBackStackEntry

object ProfileRoute : Route<ProfileRoute.Args>(
    route = "profile/{username}"
) {
    /**
     * A null username is written as the text "null" and turned back into null here, so a username
     * that is exactly "null" also comes back as null.
     */
    override fun parseArgs(navBackStackEntry: NavBackStackEntry): Args = Args(
        username = navBackStackEntry.arguments?.getString("username")?.takeIf { it != "null" }?.decodeArg()
    )

    data class Args(val username: String?) : RouteArgs()

    fun buildRoute(username: String?): String = "profile/${username?.encodeArg()}"
}
