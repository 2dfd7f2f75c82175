package profile

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

/** A master's own profile from the bottom bar, and another user's profile from the master screen. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h1400dp")
class ProfileTest {
    private val host = AppHost()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    @Test
    fun aMasterSeesTheOwnProfileAndOpensAnotherUsers() {
        val ann = host.server.store.let {
            // surname carries the first name here: the profile shows Ann under "First name" and
            // Smith under "Last name".
            it.authenticate("Bearer " + it.register(UserVM("ann", Store.appPasswordHash("annpass"), surname = "Ann", familyName = "Smith")).accessToken)
        }
        ann.state = UserState.APPROVED
        host.server.store.placeWish(ann, "ann-wish", "1021", WishType.REQUEST)
        host.grantNotifications()
        host.launch().use {
            compose.awaitText("Forgot")
            compose.logIn("master", "masterpass")
            compose.awaitText("Moonlight Ferry")
            compose.onNodeWithText("Profile").performClick()
            // The labels and their values must appear as consecutive lines of the screen's text.
            compose.waitUntil(10_000) { "Username\nmaster\nFirst name\nMaster" in compose.screenText() }

            // "Master" also shows as plain profile text, so hasClickAction narrows the match to
            // the clickable node.
            compose.onNode(hasText("Master") and hasClickAction()).performClick()
            compose.awaitText("Ann Smith")
            compose.onNodeWithText("Ann Smith").performClick()
            compose.waitUntil(10_000) { "Username\nann\nFirst name\nAnn\nLast name\nSmith" in compose.screenText() }
            // Checked as its own run of lines, since it need not directly follow the name lines.
            compose.waitUntil(10_000) { "Wishes\nMoonlight Ferry" in compose.screenText() }
        }
    }
}
