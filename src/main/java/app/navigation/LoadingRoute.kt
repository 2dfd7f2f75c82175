/*
 * Declares the loading destination, a fixed path that takes no arguments.
 */
package app.navigation

object LoadingRoute : Route.NoArgsRoute("loading")
