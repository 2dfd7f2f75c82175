/*
 * Declares the admin destination, reached by the fixed path "admin" with no arguments.
 */
package app.navigation

object AdminRoute : Route.NoArgsRoute("admin")
