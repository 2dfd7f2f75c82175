package detail

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import ch.torvovio.plexcompanion.mobile.android.ui.activity.MainActivity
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

/** Search, the detail screen and its wish and subscription actions, as a logged-in master uses them. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2400dp")
class DetailTest {
    private val host = AppHost()
    private val compose = createEmptyComposeRule()

    /**
     * host is the outer rule, so the server starts and WorkManager is set up before the compose
     * rule begins, and the server stops only after the compose rule ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    /**
     * Waits for the login form by its "Forgot" text, logs in as the master and waits for the home
     * screen. It then types the query into the single node that accepts text and waits until the
     * result shows.
     */
    private fun logInAndSearch(scenario: ActivityScenario<MainActivity>, searchItem: String, query: String, result: String) {
        compose.awaitText("Forgot")
        compose.logIn("master", "masterpass")
        compose.awaitText("Now in the cinemas")
        compose.onNodeWithText(searchItem).performClick()
        compose.onNode(hasSetTextAction()).performTextInput(query)
        compose.awaitText(result)
    }

    /**
     * Unlike awaitText, which matches one node, this matches a run of lines in the whole screen's
     * text, so several texts must appear one after another in layout order.
     */
    private fun awaitScreen(text: String) = compose.waitUntil(10_000) { text in compose.screenText() }

    /**
     * Presses back through the activity's dispatcher, as the system back button does.
     */
    private fun back(scenario: ActivityScenario<MainActivity>) = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    @Test
    fun aMovieFoundBySearchOpensAfterRetryIsWishedAndTheWishCancelled() {
        host.grantNotifications()
        host.launch().use { scenario ->
            logInAndSearch(scenario, "Search movie", "orchard", "The Glass Orchard")
            val port = host.server.let { it.stop(); System.getProperty("server.url").substringAfterLast(":").toInt() }
            compose.onNodeWithText("The Glass Orchard").performClick()
            // With the server down, the detail load fails and shows Retry.
            compose.awaitText("Retry")
            host.server.start(port)
            compose.onNodeWithText("Retry").performClick()
            compose.awaitText("Overview")
            compose.onNodeWithText("Request").performClick()
            awaitScreen("Wish status:\nPending\nDelete wish")

            back(scenario)
            compose.onNodeWithText("Home").performClick()
            awaitScreen("Your last wishes\nThe Glass Orchard")
            // onNodeWithText fails when more than one node matches, so the first of the matching
            // nodes is clicked.
            compose.onAllNodesWithText("The Glass Orchard")[0].performClick()
            compose.awaitText("Delete wish")
            compose.onNodeWithText("Delete wish").performClick()
            // After deletion the detail offers Request again.
            awaitScreen("Not online…\nRequest\nOverview")
            back(scenario)
            // Back on home, the deleted wish is gone and the list shows "No data".
            awaitScreen("Your last wishes\nNo data")
        }
    }

    @Test
    fun aSeriesIsSubscribedItsWishSharedAndItsSeasonAndEpisodeOpen() {
        // Registers ann directly in the store and authenticates her token to get her store record,
        // which is then approved.
        val ann = host.server.store.let { it.authenticate("Bearer " + it.register(UserVM("ann", Store.appPasswordHash("annpass"))).accessToken) }
        ann.state = UserState.APPROVED
        host.server.store.placeWish(ann, "ann-wish", "2011", WishType.REQUEST)
        host.grantNotifications()
        host.launch().use { scenario ->
            logInAndSearch(scenario, "Search series", "frost", "Frostline")
            compose.onNodeWithText("Frostline").performClick()
            compose.awaitText("Subscribe")
            compose.onNodeWithText("Subscribe").performClick()
            compose.awaitText("Unsubscribe")
            compose.onNodeWithText("Unsubscribe").performClick()
            awaitScreen("Not online…\nSubscribe")

            // "Request as well" is offered because ann's wish exists. Removing the request brings
            // the same button back.
            compose.onNodeWithText("Request as well").performClick()
            compose.awaitText("Remove my request")
            compose.onNodeWithText("Remove my request").performClick()
            compose.awaitText("Request as well")

            // The first of the nodes showing "Season 1" is clicked.
            compose.onAllNodesWithText("Season 1")[0].performClick()
            compose.awaitText("Season 1 of Frostline.")
            compose.onNodeWithText("Homecoming").performClick()
            compose.awaitText("Episode 1 of season 1 of Frostline.")
        }
    }
}
