/*
 * Declares the password-reset destination, a fixed path that takes no arguments.
 */
package app.navigation

object PasswordResetRoute : Route.NoArgsRoute("passwordreset")
