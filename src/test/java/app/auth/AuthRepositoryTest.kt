/*
 * Robolectric tests that run the app's AuthRepository and UserRepository over real HTTP against a
 * local server whose token lifetimes each test can set. They check the login and registration
 * results, that an expired access token is refreshed on the next call, that a refused refresh logs
 * out, and that log lines hold no token or password hash.
 */
package app.auth

import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.di2.Install
import app.model.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import server.Store
import timber.log.Timber
import java.time.Duration

/** Log in, registration and the token refresh, through the app's repositories against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val server = StandInServer()
    private lateinit var app: Install

    @Before
    fun start() {
        // start returns the port. The property must be set before Install is built, since its
        // client takes the server from it.
        System.setProperty("server.url", "http://127.0.0.1:${server.start()}")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // WorkManager must be initialised before anything asks for its instance, so this step
        // comes before Install.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        app = Install(context)
    }

    @After
    fun stop() {
        app.close()
        server.stop()
        // Cleared so that the next test sets its own port.
        System.clearProperty("server.url")
    }

    @Test
    fun registerThenLogIn() = runBlocking {
        val auth = app.authRepository
        assertEquals(LoginResult.Success, auth.register("ann", "Ann", "Smith", "secret"))
        assertTrue(auth.isLoggedIn())
        // A second registration of the same username is refused, even with other details.
        assertEquals(LoginResult.UsernameTaken("ann"), auth.register("ann", "Ann", "Other", "other"))

        assertEquals(LoginResult.NotFound("nobody"), auth.login("nobody", "secret"))
        assertEquals(LoginResult.WrongPassword("ann"), auth.login("ann", "wrong"))
        assertEquals(LoginResult.Success, auth.login("ann", "secret"))
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        // With a zero lifetime, the token issued at login has expired at once; the longer lifetime
        // set after it keeps the refreshed token valid.
        server.accessTokenLifetime = Duration.ZERO
        app.authRepository.login("master", "masterpass")
        val expired = app.authRepository.provideAccessToken()
        server.accessTokenLifetime = Duration.ofMinutes(15)

        assertEquals(Result.success(Unit), app.userRepository.fetchUsers())
        // The stored token has changed, so the success came from a refresh and a retry.
        assertNotEquals(expired, app.database.authQueries.getAccessToken())
    }

    @Test
    fun aRefusedRefreshLogsOut() = runBlocking {
        server.accessTokenLifetime = Duration.ZERO
        // A zero refresh lifetime makes the refresh fail too.
        server.refreshTokenLifetime = Duration.ZERO
        app.authRepository.login("master", "masterpass")

        app.authRepository.provideAccessToken()
        assertTrue(app.userRepository.fetchUsers() is Result.Failure)
        assertFalse(app.authRepository.loggedInFlow.first())

        // Logging in again, as another user, gives that user's token.
        app.authRepository.register("ann", "Ann", "Smith", "secret")
        assertEquals(app.database.authQueries.getAccessToken(), app.authRepository.provideAccessToken())
    }

    @Test
    fun theLogShowsNoTokenOrPassword() = runBlocking {
        val lines = mutableListOf<String>()
        // Collects every message logged while the calls run.
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { lines += message }
        })
        try {
            app.authRepository.login("master", "masterpass")
            app.userRepository.fetchUsers()
        } finally {
            // Placed in finally, so the tree is removed even when a call throws.
            Timber.uprootAll()
        }
        val secrets = listOf(app.database.authQueries.getAccessToken()!!, app.database.authQueries.getRefreshToken()!!, Store.MASTER_PASSWORD_HASH)
        // Without any lines, the check below would pass without testing anything.
        assertTrue(lines.isNotEmpty())
        assertTrue(lines.none { line -> secrets.any { it in line } })
    }
}
