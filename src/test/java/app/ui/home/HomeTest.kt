/*
 * After master logs in, checks that the sync fills each home section, then opens the "Popular
 * Series" list on its own screen. The server is stopped mid-scroll so a page fails, then restarted
 * on the same port so Retry can load it. The tall screen keeps more rows composed, so screenText
 * can see every section checked.
 */
package app.ui.home

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import server.Store
import server.UserState
import server.UserVM
import server.WishType
import testing.AppHost
import testing.awaitText
import testing.logIn
import testing.screenText

/** The sync after log in fills the home lists; a list's title opens it whole, paged, with a retry after a failed page. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1400dp")
class HomeTest {
    private val host = AppHost()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    @Test
    fun theSyncFillsTheListsAndSeeAllPagesOnWithRetry() {
        // Registers ann straight in the store, turns her access token into her identity, approves
        // her and places a REQUEST wish as her, all before the app starts.
        val ann = host.server.store.let { it.authenticate("Bearer " + it.register(UserVM("ann", Store.appPasswordHash("annpass"))).accessToken) }
        ann.state = UserState.APPROVED
        host.server.store.placeWish(ann, "ann-wish", "1021", WishType.REQUEST)
        host.grantNotifications()
        host.launch().use {
            compose.awaitText("Forgot")
            compose.logIn("master", "masterpass")
            // Waits until ann's wish appears under the "Wishes" heading, which shows the sync has
            // finished.
            compose.waitUntil(10_000) { "Wishes\nMoonlight Ferry" in compose.screenText() }
            val home = compose.screenText()
            // Master has placed no wishes, so that section shows "No data".
            listOf("Now in the cinemas\nThe Long Way to Vesper", "Popular Series\nKingdom of Fog", "Your last wishes\nNo data", "Profile\nAdmin")
                .forEach { check(it in home) { "$it not in $home" } }

            compose.onNodeWithText("Popular Series", useUnmergedTree = true).performClick()
            compose.awaitText("Signal and Noise")
            // The port is read back from "server.url" so the server can restart where the app
            // still points.
            val port = host.server.let { it.stop(); System.getProperty("server.url").substringAfterLast(":").toInt() }
            // Scrolling to index 20 asks for the next page while the server is down, so that fetch
            // fails.
            compose.onNode(hasScrollAction()).performScrollToIndex(20)
            compose.awaitText("Failed to fetch more data")
            host.server.start(port)
            // With the server back, Retry fetches the failed page again and its items appear.
            compose.onNodeWithText("Retry").performClick()
            compose.awaitText("Static Hearts")
        }
    }
}
