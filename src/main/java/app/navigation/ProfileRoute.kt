package app.navigation

object ProfileRoute : Route<ProfileRoute.Args>(
    route = "profile/{username}"
) {
    override fun parseArgs(navBackStackEntry: j3.i_2): Args = Args(
        username = navBackStackEntry.f()?.getString("username")?.takeIf { it != "null" }?.decodeArg()
    )

    data class Args(val username: String?) : RouteArgs()

    fun buildRoute(username: String?): String = "profile/${username?.encodeArg()}"
}
