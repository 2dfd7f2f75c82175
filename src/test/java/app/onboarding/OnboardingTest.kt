/*
 * Drives MainActivity through onboarding: the notification question, registration, waiting for
 * approval, the master's decision and a forced logout. AppHost launches the app and owns the
 * server store, and the compose rule waits for each screen's text. Each test acts on the screen,
 * then changes the store directly. `sync` then dispatches a silent notification so the running app
 * fetches the new state and moves to the next screen.
 */
package app.onboarding

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import ch.torvovio.plexcompanion.mobile.shared.notification.NotificationData
import ch.torvovio.plexcompanion.mobile.shared.notification.NotificationType
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import server.Store
import server.UserState
import server.UserVM
import testing.AppHost
import testing.awaitText
import testing.logIn

/** A new user through MainActivity: the permission question, registration, waiting, the master's decision, a forced logout. */
@RunWith(AndroidJUnit4::class)
class OnboardingTest {
    private val host = AppHost()
    private val compose = createEmptyComposeRule()

    /**
     * The chain makes host the outer rule, so it is set up before the compose rule and torn down
     * after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    /**
     * Notifications are not granted beforehand, so the launch stops at the permission question.
     * Both answers must end on the login screen, which is recognised by "Forgot password". The
     * scenario is left open here.
     */
    private fun answerNotificationQuestion(granted: Boolean) {
        val scenario = host.launch()
        compose.awaitText("We can notify you")
        compose.onNodeWithText("Continue").performClick()
        host.answerPermissionRequest(scenario, granted)
        compose.awaitText("Forgot password")
    }

    @Test
    fun grantingNotificationsLeadsToLogin() = answerNotificationQuestion(granted = true)

    @Test
    fun denyingNotificationsLeadsToLogin() = answerNotificationQuestion(granted = false)

    private fun register(username: String) {
        compose.awaitText("Important:")
        // Each label may match several nodes, so the last node with that text is taken, scrolled
        // into view and typed into. The four fields are filled in the listed order.
        listOf("Username" to username, "First name" to "Ann", "Last name" to "Smith", "Password" to "secret").forEach { (label, text) ->
            compose.onAllNodesWithText(label).run { get(fetchSemanticsNodes().size - 1) }.performScrollTo().performTextInput(text)
        }
        // "Register" can also appear as plain text, so the node must also be clickable.
        compose.onNode(hasText("Register") and hasClickAction()).performScrollTo().performClick()
    }

    /** The server's answer changes and a silent push brings it to the app. */
    private fun sync(change: Store.() -> Unit) {
        // The store is changed before the push. The fetch the push starts must already see the new
        // state.
        host.server.store.change()
        host.application.notificationDispatcher.dispatchNotification(NotificationData(NotificationType.USER_STATE_CHANGE_SILENT))
    }

    /**
     * Logs in to the store as master with its password hash, turns the access token into the
     * master's identity, and sets the given user's state with it.
     */
    private fun Store.decide(username: String, state: UserState) =
        setUserState(authenticate("Bearer " + login(UserVM("master", Store.MASTER_PASSWORD_HASH)).accessToken), username, state)

    @Test
    fun aRegisteredUserWaitsUntilApproved() {
        // Granting first skips the permission question.
        host.grantNotifications()
        host.launch().use {
            register("ann")
            compose.awaitText("Approval pending")
            sync { decide("ann", UserState.APPROVED) }
            compose.awaitText("Popular Movies")
        }
    }

    @Test
    fun aTakenUsernameIsRefusedAndADeniedUserSeesAccessDenied() {
        host.grantNotifications()
        host.launch().use {
            // "master" already exists in the store, so the first registration is refused, and
            // Retry brings the form back for a second attempt.
            register("master")
            compose.awaitText("Username already taken")
            compose.onNodeWithText("Retry").performClick()
            register("ann")
            compose.awaitText("Approval pending")
            sync { decide("ann", UserState.DENIED) }
            compose.awaitText("Access denied")
        }
    }

    @Test
    fun aRefusedTokenRefreshLogsOutToLogin() {
        host.grantNotifications()
        host.launch().use {
            compose.awaitText("Forgot password")
            compose.logIn("master", "masterpass")
            compose.awaitText("Popular Movies")
            // Dropping the server's sessions makes the app's next token refresh fail, and the app
            // must fall back to the login screen.
            sync { forgetSessions() }
            compose.awaitText("Forgot password")
        }
    }
}
