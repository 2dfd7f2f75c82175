/*
 * Logs in as master, opens the master screen from the profile, and decides there on users and
 * password-change requests set up directly in the server store. Each decision is confirmed
 * afterwards through a separate Install that logs in as the affected user.
 */
package app.ui.master

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.LoginResult
import app.di2.Install
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState
import ch.torvovio.plexcompanion.mobile.shared.notification.NotificationData
import ch.torvovio.plexcompanion.mobile.shared.notification.NotificationType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import server.Store
import server.UserVM
import testing.AppHost
import testing.awaitText
import testing.logIn
import testing.screenText

/** A master, from their profile, decides on waiting users and on password-change requests. */
@RunWith(AndroidJUnit4::class)
class MasterTest {
    private val host = AppHost()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    /**
     * "Total wish count" confirms the profile has loaded, and "Requests" confirms the master
     * screen. The Master button must be scrolled to before it can be clicked.
     */
    private fun openMasterScreen() {
        compose.awaitText("Forgot")
        compose.logIn("master", "masterpass")
        compose.awaitText("Popular Movies")
        compose.onNode(hasText("Profile") and hasClickAction()).performClick()
        compose.awaitText("Total wish count")
        compose.onNode(hasText("Master") and hasClickAction()).performScrollTo().performClick()
        compose.awaitText("Requests")
    }


    @Test
    fun anApprovedUserIsApprovedAtTheirNextSync() {
        // Bob is registered only in the store, so he is waiting when the master screen loads.
        host.server.store.register(UserVM("bob", Store.appPasswordHash("bobpass"), surname = "Bob", familyName = "Builder"))
        host.grantNotifications()
        host.launch().use {
            openMasterScreen()
            compose.onNode(hasText("Pending") and hasClickAction()).performClick()
            compose.awaitText("Bob Builder")
            // The toggle selects Bob, and "Approved" applies that state to the selection. He then
            // leaves the pending list and appears under the other tab.
            compose.onNode(isToggleable()).performClick()
            compose.onNode(hasText("Approved") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { "Bob Builder" !in compose.screenText() }
            compose.onNode(hasText("Plex") and hasClickAction()).performClick()
            compose.awaitText("Bob Builder")
        }
        // A second Install on the same application logs in as bob and fetches users, and his own
        // state must read APPROVED.
        val bob = Install(host.application)
        runBlocking {
            bob.authRepository.login("bob", "bobpass")
            bob.userRepository.fetchUsers()
            assertEquals(UserState.APPROVED, bob.userRepository.userStateFlow.first())
        }
        bob.close()
    }

    @Test
    fun anApprovedPasswordChangeLetsTheUserLogInWithTheNewPassword() {
        val store = host.server.store
        store.register(UserVM("ann", Store.appPasswordHash("annpass")))
        host.grantNotifications()
        host.launch().use {
            openMasterScreen()
            // A new request reaches masters as a silent push, which starts a sync.
            store.createResetRequest(UserVM("ann", Store.appPasswordHash("newpass")))
            host.application.notificationDispatcher.dispatchNotification(NotificationData(NotificationType.NEW_PASSWORD_RESET_REQUEST))
            compose.onNode(hasText("Requests") and hasClickAction()).performClick()
            compose.awaitText("ann")
            // The request disappears once approved, so the wait ends when no "Approve" text is
            // left.
            compose.onNode(hasText("Approve") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { "Approve" !in compose.screenText() }
        }
        // A fresh Install must log in with the new password.
        val ann = Install(host.application)
        assertEquals(LoginResult.Success, runBlocking { ann.authRepository.login("ann", "newpass") })
        ann.close()
    }
}
