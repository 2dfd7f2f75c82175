/*
 * Renders HomeBottomAppBar under the theme with a NavController and a user role supplied as
 * composition locals. It checks that the "Admin" entry follows the role.
 */
package app.ui.bottombar

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import app.model.UserRole
import app.navigation.LocalNavController
import app.navigation.LocalUserRole
import app.theme.PlexCompanionTheme
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeBottomAppBarTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theAdminEntryShowsForAdminsAndMastersOnly() {
        // The role is Compose state, so each reassignment recomposes the bar with the new
        // LocalUserRole before the next assertion reads the tree.
        var role by mutableStateOf(UserRole.USER)
        compose.setContent {
            PlexCompanionTheme {
                CompositionLocalProvider(LocalNavController provides rememberNavController(), LocalUserRole provides role) {
                    HomeBottomAppBar()
                }
            }
        }
        compose.onNodeWithText("Admin").assertDoesNotExist()
        // USER hides the entry; ADMIN and MASTER both show it.
        role = UserRole.ADMIN
        compose.onNodeWithText("Admin").assertExists()
        role = UserRole.MASTER
        compose.onNodeWithText("Admin").assertExists()
    }
}
