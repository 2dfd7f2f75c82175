/*
 * Hands messages to the app's messaging service and sends the posted notification's intent into
 * MainActivity, checking each deep link's screen. DeepLinkHandler is then called directly to check
 * that links above the user's role, or with malformed data, give no target.
 */
package ch.torvovio.plexcompanion.mobile.shared.notification

import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.model.MediaType
import ch.torvovio.plexcompanion.mobile.android.ui.activity.MainActivity
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.AppHost
import testing.awaitText
import testing.logIn

/** A tapped notification opens MainActivity with its navigation data, and the deep link leads to its screen. */
@RunWith(AndroidJUnit4::class)
class DeepLinkHandlerTest {
    private val host = AppHost()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    /** The intent the system starts when the user taps the notification the message gave. */
    private fun tapOn(type: String, navigationData: String): Intent {
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(mapOf("type" to type, "navigation_data" to navigationData), RemoteMessage.Notification("wishStateDone")))
        compose.waitForIdle()
        val notificationManager = host.application.getSystemService(NotificationManager::class.java)!!
        shadowOf(notificationManager).allNotifications.single().contentIntent.send()
        // Clearing the notifications lets the next call's single() find only the newly posted one.
        notificationManager.cancelAll()
        return shadowOf(host.application).nextStartedActivity
    }

    @Test
    fun tappedNotificationsOpenTheTitleTheAdminAndTheMasterScreen() {
        host.grantNotifications()
        host.launch().use {
            compose.awaitText("Forgot")
            compose.logIn("master", "masterpass")
            compose.awaitText("Popular Movies")
        }

        // The first tap starts the app; later ones reach the running (single-top) activity.
        val activity = Robolectric.buildActivity(MainActivity::class.java, tapOn("STATUS_UPDATE", "status_update:1001:MOVIE")).setup()
        compose.awaitText("The Glass Orchard")
        activity.newIntent(tapOn("NEW_WISH", "new_wish"))
        compose.awaitText("Select all")
        activity.newIntent(tapOn("NEW_USER", "new_user"))
        compose.awaitText("Approval state")
    }

    @Test
    fun linksAboveTheUsersRoleOrMalformedAreIgnored() = runBlocking {
        // No one logs in during this test, so the handler sees the application's repository with
        // no raised role.
        val handler = DeepLinkHandler(host.application.userRepository)
        suspend fun target(navigationData: String): DeepLinkTarget? {
            handler.handleNavigationData(navigationData)
            // Marks each target handled so the next call waits for a new one. After 500 ms with
            // nothing new, the result is null.
            return withTimeoutOrNull(500) { handler.deepLinkTargetFlow.first { !it.handled }.also { it.handled = true }.data }
        }
        // A subscription link carries an id and an uppercase media type, and becomes a Detail
        // target.
        assertEquals(DeepLinkTarget.Detail("1001", MediaType.MOVIE), target("subscription:1001:MOVIE"))
        assertNull(target("new_wish"))
        assertNull(target("new_user"))
        assertNull(target("new_password_reset_request"))
        // A lowercase media type and a link without its parts are both rejected.
        assertNull(target("status_update:1001:movie"))
        assertNull(target("status_update"))
    }
}
