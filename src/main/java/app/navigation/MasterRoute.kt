/*
 * Declares the master destination, a fixed path that takes no arguments.
 */
package app.navigation

object MasterRoute : Route.NoArgsRoute("master")
