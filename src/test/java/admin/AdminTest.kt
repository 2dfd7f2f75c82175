/*
 * UI test of the Admin screen against the server's store. A user's wish is placed straight in the
 * store. The master account then marks it done in the app, and the test waits for the store to
 * agree.
 */
package admin

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.util.UUID
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import server.Catalogue
import server.Store
import server.UserVM
import server.WishState
import server.WishType
import testing.AppHost
import testing.awaitText
import testing.logIn
import testing.screenText

/** An admin moves wishes to another state on the Admin screen; the worker tells the server. */
@RunWith(AndroidJUnit4::class)
class AdminTest {
    private val host = AppHost()
    private val compose = createEmptyComposeRule()

    /**
     * host is the outer rule, so it is set up before the compose rule and torn down after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    @Test
    fun selectedWishesMoveToTheChosenStateHereAndOnTheServer() {
        val store = host.server.store
        // Registers ann, then authenticates her access token as a bearer header to get the
        // identity that placeWish needs.
        val ann = store.authenticate("Bearer " + store.register(UserVM("ann", Store.appPasswordHash("annpass"))).accessToken)
        val movie = Catalogue.load().popularMovies().first()
        store.placeWish(ann, UUID.randomUUID().toString(), movie.id, WishType.REQUEST)
        host.grantNotifications()
        host.launch().use {
            compose.awaitText("Forgot")
            compose.logIn("master", "masterpass")
            compose.awaitText("Popular Movies")
            compose.onNode(hasText("Admin") and hasClickAction()).performClick()
            compose.awaitText(movie.title)
            // Only one wish exists, so the single toggleable node selects it.
            compose.onNode(isToggleable()).performClick()
            compose.onNode(hasText("DONE") and hasClickAction()).performClick()
            // Moving the wish removes it from the list shown, within ten seconds.
            compose.waitUntil(10_000) { movie.title !in compose.screenText() }
            compose.onNode(hasText("Done") and hasClickAction()).performClick()
            compose.awaitText(movie.title)
            // The server may lag behind the screen, so the store is polled until its one wish is
            // DONE.
            compose.waitUntil(10_000) { store.wishes(null).single().wishState == WishState.DONE }
        }
    }
}
