/*
 * Renders the profile's Loaded content with a UserData whose username varies, while the viewer's
 * role and LocalUsername "boss" are set as composition locals. The "Master" button must appear
 * only when the viewer is MASTER and the profile shown is the viewer's own.
 */
package c6

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.navigation.compose.rememberNavController
import app.model.UserRole
import app.navigation.LocalNavController
import app.navigation.LocalUserRole
import app.navigation.LocalUsername
import app.paging.PagingState
import app.theme.PlexCompanionTheme
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import viewmodel.userprofile.UserprofileViewModel.UiState.UserData

@RunWith(RobolectricTestRunner::class)
class LoadedTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * Every profile has role MASTER and empty paging flows, so only the username differs between
     * cases.
     */
    private fun profile(username: String) =
        UserData(username, username, username, "", UserRole.MASTER, 0, MutableStateFlow(PagingState.NoMoreData(emptyList())), MutableStateFlow(PagingState.NoMoreData(emptyList())), emptySet())

    @Test
    fun theMasterEntryShowsOnAMastersOwnProfileOnly() {
        // Both values are Compose state, so each reassignment recomposes Loaded before the
        // following assertion.
        var role by mutableStateOf(UserRole.MASTER)
        var shown by mutableStateOf(profile("boss"))
        compose.setContent {
            PlexCompanionTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController(), LocalUserRole provides role, LocalUsername provides "boss") {
                    Column { Loaded(shown) }
                }
            }
        }
        val masterButton = hasText("Master") and hasClickAction()
        compose.onNode(masterButton).assertExists()
        // A master viewing another user's profile: no button.
        shown = profile("ann")
        compose.onNode(masterButton).assertDoesNotExist()
        shown = profile("boss")
        // Back on the viewer's own profile, but with role ADMIN: still no button.
        role = UserRole.ADMIN
        compose.onNode(masterButton).assertDoesNotExist()
    }
}
