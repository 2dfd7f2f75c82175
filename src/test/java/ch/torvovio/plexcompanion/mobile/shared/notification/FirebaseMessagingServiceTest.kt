/*
 * Calls the app's messaging service directly with messages and a new token. It checks the
 * notifications shown, the sync a silent message starts, the topics followed per role and the
 * token sent to the server. The topic set is cleared each time the test class is constructed, so
 * every test starts with none.
 */
package ch.torvovio.plexcompanion.mobile.shared.notification

import android.app.Notification
import android.app.NotificationManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import server.Store
import server.UserState
import server.UserVM
import testing.AppHost
import testing.awaitText
import testing.logIn

/** Messages and tokens handed to the app's own messaging service, as Firebase would. */
@RunWith(AndroidJUnit4::class)
class FirebaseMessagingServiceTest {
    private val host = AppHost()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    private val topics = FirebaseMessaging.getInstance().topics.apply { clear() }
    /**
     * The store's master record, obtained through a store login, is read later to see the token
     * the app sent.
     */
    private val master = host.server.store.run { authenticate("Bearer " + login(UserVM("master", Store.MASTER_PASSWORD_HASH)).accessToken) }

    private fun logIn(username: String, password: String) {
        host.grantNotifications()
        host.launch()
        compose.awaitText("Forgot")
        compose.logIn(username, password)
    }

    @Test
    fun aVisibleMessageIsShownWithItsTextsAndASilentOneSyncs() {
        host.server.store.register(UserVM("ann", Store.appPasswordHash("secret")))
        logIn("ann", "secret")
        compose.awaitText("Approval pending")
        // The store approves ann, but the app learns of it only through the messages below.
        host.server.store.setUserState(master, "ann", UserState.APPROVED)
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        // A type this version does not know is ignored.
        service.onMessageReceived(RemoteMessage(mapOf("type" to "NEWER_TYPE"), RemoteMessage.Notification("approvalTitle", "approvalStateApproved")))

        service.onMessageReceived(RemoteMessage(mapOf("type" to "USER_STATE_CHANGE"), RemoteMessage.Notification("approvalTitle", "approvalStateApproved")))
        compose.waitForIdle()
        // single() also proves the unknown type posted nothing. The title and text keys come out
        // as the readable strings asserted below.
        val shown = shadowOf(host.application.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New approval state:", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Approved", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // Only the silent message brings ann to home. A plain user then follows just the silent
        // wish-update topic.
        service.onMessageReceived(RemoteMessage(mapOf("type" to "USER_STATE_CHANGE_SILENT")))
        compose.awaitText("Popular Movies")
        compose.waitUntil(10_000) { topics == setOf("WISH_UPDATE_SILENT") }
    }

    @Test
    fun aNewTokenReachesTheServerAndAnAdminFollowsNewWishes() {
        logIn("master", "masterpass")
        compose.awaitText("Popular Movies")
        // A master additionally follows new wishes.
        compose.waitUntil(10_000) { topics == setOf("NEW_WISH", "WISH_UPDATE_SILENT") }

        Robolectric.setupService(FirebaseMessagingService::class.java).onNewToken("token-2")
        // The token reaches the server asynchronously, so the test waits on the master's stored
        // token.
        compose.waitUntil(10_000) { master.firebaseToken == "token-2" }
    }
}
