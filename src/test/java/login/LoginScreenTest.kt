package login

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.LoginResult
import login.component.validateInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import testing.AppHost
import testing.awaitText
import testing.logIn

/** The login screen through MainActivity: failed log ins with Retry, the password-change request; and the rules below them. */
@RunWith(AndroidJUnit4::class)
class LoginScreenTest {
    private val host = AppHost()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(host).around(compose)

    @Test
    fun eachFailedLogInShowsItsMessageAndRetryReturnsToTheForm() {
        // The permission is already held when the activity starts.
        host.grantNotifications()
        host.launch().use {
            compose.awaitText("Forgot password")
            compose.logIn("nobody", "secret")
            compose.awaitText("User with username nobody not found!")
            compose.onNodeWithText("Retry").performClick()
            compose.logIn("master", "wrong")
            compose.awaitText("Wrong password for user master!")
            compose.onNodeWithText("Retry").performClick()
            // With the server stopped, the third attempt fails as offline even though its password
            // is right.
            host.server.stop()
            compose.logIn("master", "masterpass")
            compose.awaitText("Server or Device offline")
        }
    }

    private fun requestPasswordChange(username: String) {
        compose.awaitText("New password")
        // performTextReplacement sets each field to the given text whatever it held, so the second
        // request does not append to the first one's values.
        compose.onNodeWithText("Username").performTextReplacement(username)
        compose.onNodeWithText("New password").performTextReplacement("newpass")
        Thread.sleep(1_000) // the form hands its values on after 0.5 s without typing
        compose.onNodeWithText("Change password").performClick()
    }

    @Test
    fun forgotPasswordRequestsAChangeAndShowsFailureOrSuccess() {
        host.grantNotifications()
        host.launch().use {
            compose.awaitText("Forgot password")
            compose.onNodeWithText("Forgot password").performClick()
            compose.awaitText("Request to change your password")
            requestPasswordChange("nobody")
            compose.awaitText("User with username nobody not found!")
            compose.onNodeWithText("Retry").performClick()
            requestPasswordChange("master")
            // awaitText matches part of a node's text, so a fragment of the success message is
            // enough.
            compose.awaitText("successfully requested")
            compose.onNodeWithText("Back to login").performClick()
            compose.awaitText("Forgot password")
        }
    }

    @Test
    fun inputNeedsThreeCharactersAndEachFailureHasItsMessage() {
        // "ab" fails at two characters. "   " fails although it has three, being blank. "a  "
        // passes with one letter and two spaces.
        assertEquals(listOf(false, false, true, true), listOf("ab", "   ", "a  ", "ann").map(::validateInput))
        // NotFound and WrongPassword put the username into their message; UsernameTaken,
        // ServerError and Unknown do not.
        assertEquals(
            listOf(
                "User with username ann not found!",
                "Wrong password for user ann!",
                "Username already taken. Choose a different one",
                "Server or Device offline. Check your internet connection or try again later",
                "An error occured. Please try again or contact the admins",
            ),
            listOf(LoginResult.NotFound("ann"), LoginResult.WrongPassword("ann"), LoginResult.UsernameTaken("ann"), LoginResult.ServerError, LoginResult.Unknown)
                .map(::loginFailureMessage),
        )
    }
}
