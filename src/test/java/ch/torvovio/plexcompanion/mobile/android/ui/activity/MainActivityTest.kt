/*
 * Launches MainActivity through AppHost and checks the first screen chosen after loading: the
 * permission question on a first start, the login screen without a token, and the home screen once
 * a token is stored.
 */
package ch.torvovio.plexcompanion.mobile.android.ui.activity

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import testing.AppHost
import testing.awaitText
import testing.logIn

/** MainActivity as the host launches it: loading first, then the screen the auth state asks for. */
@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    private val host = AppHost()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    @Test
    fun firstStartShowsLoadingThenThePermissionScreen() {
        // Freezing the compose clock keeps the first frame on screen, so the indeterminate
        // progress indicator can be seen before the app moves on. Advancing is switched back on
        // afterwards.
        compose.mainClock.autoAdvance = false
        host.launch()
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        compose.mainClock.autoAdvance = true
        compose.awaitText("Continue")
        // Notifications were not granted, so loading ends on the permission screen.
        compose.onNodeWithText("Notifications", substring = true).assertIsDisplayed()
    }

    @Test
    fun withoutAStoredTokenTheLoginScreenFollowsAndAStoredTokenLeadsHome() {
        host.grantNotifications()
        host.launch().use {
            compose.awaitText("Forgot")
            compose.logIn("master", "masterpass")
            compose.awaitText("Popular Movies")
        }
        // The second launch uses the same host and reaches home without logging in, which shows
        // the token from the first launch was kept.
        host.launch().use {
            compose.awaitText("Popular Movies")
        }
    }
}
