package app.navigation

object OnboardingGraph : Route.RouteProvider {

    // Start destination of the onboarding graph
    override val route: Route<*>
        get() = START
    override val name: String = "onboarding"

    /**
     * Paths are prefixed with the graph name, giving e.g. "onboarding/permissions".
     */
    object PermissionsRoute : Route.NoArgsRoute("${name}/permissions")
    object LoginRoute : Route.NoArgsRoute("${name}/login")
    object WaitingForApprovalRoute : Route.NoArgsRoute("${name}/waiting_for_approval")

    // A getter, so that it holds even when PermissionsRoute is initialised before this object.
    private val START: Route<*> get() = PermissionsRoute
}
