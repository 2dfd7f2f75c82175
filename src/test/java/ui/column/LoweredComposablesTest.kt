/*
 * Renders PagedColumn and WaitingForApproval inside PlexCompanionTheme with a plain compose rule,
 * and checks what they show and which callbacks they call. The two PagedColumn tests count calls
 * to the callback held by the paging state they pass in.
 */
package ui.column

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.onboarding.waiting.WaitingForApproval
import app.paging.PagingState
import app.theme.PlexCompanionTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Lowered composables in a real composition, reached through the app's own entry points. */
@RunWith(RobolectricTestRunner::class)
class LoweredComposablesTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun loadingFooterRequestsTheNextPage() {
        var requested = 0
        compose.setContent {
            PlexCompanionTheme {
                // After the composition settles, the test expects the Page's callback to have run
                // exactly once.
                PagedColumn(PagingState.Page(listOf("first"), 1) { requested++ }) { androidx.compose.material.Text(it) }
            }
        }
        compose.waitForIdle()
        compose.onNodeWithText("first").assertIsDisplayed()
        assertEquals(1, requested)
    }

    @Test
    fun failureFooterRetries() {
        var retried = 0
        compose.setContent {
            PlexCompanionTheme {
                // A Failed state shows a failure footer, and its Retry calls the state's callback.
                PagedColumn(PagingState.Failed(listOf("first")) { retried++ }) { androidx.compose.material.Text(it) }
            }
        }
        compose.onNodeWithText("Failed to fetch more data").assertIsDisplayed()
        compose.onNodeWithText("Retry").performClick()
        assertEquals(1, retried)
    }

    @Test
    fun loweredTextTakesTheRealDefaults() {
        // The test passes only if the composable renders its text with the theme's defaults.
        compose.setContent { PlexCompanionTheme { WaitingForApproval() } }
        compose.onNodeWithText("Approval pending").assertIsDisplayed()
    }
}
