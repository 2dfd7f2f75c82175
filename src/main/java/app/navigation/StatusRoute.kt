/*
 * Registers "status" as a route that takes no arguments.
 */
package app.navigation

object StatusRoute : Route.NoArgsRoute("status")
