/*
 * Declares the approval-denied destination, a fixed path that takes no arguments.
 */
package app.navigation

object ApprovalDeniedRoute : Route.NoArgsRoute("approval_denied")
