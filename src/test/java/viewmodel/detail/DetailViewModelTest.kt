package viewmodel.detail

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.di2.Install
import app.i18n.LanguageProvider
import app.i18n.LoadingMessages
import app.model.MediaType
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Role
import server.StandInServer
import server.Store
import server.UserState
import server.UserVM
import server.WishType
import viewmodel.detail.DetailViewModel.UiState.Failure
import viewmodel.detail.DetailViewModel.UiState.Loaded
import viewmodel.detail.DetailViewModel.UiState.Loaded.WishActions.Ready

/** Which wish actions the detail offers on another user's pending wish: to its owner, to a user and to an admin; and that they are offered again after a failed action. */
@RunWith(RobolectricTestRunner::class)
class DetailViewModelTest {
    private val server = StandInServer()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val installs = mutableListOf<Install>()

    @After
    fun stop() {
        installs.forEach(Install::close)
        server.stop()
        System.clearProperty("server.url")
    }

    /** Delete, add interest, remove interest, request: which of them [username] is offered. */
    private suspend fun offeredTo(username: String): List<Boolean> {
        // A new Install per user, added to installs so that stop closes it.
        val install = Install(context).also { installs += it }
        // Every user in these tests is registered with the password "secret".
        install.authRepository.login(username, "secret")
        install.userRepository.fetchUsers()
        val viewModel = DetailViewModel("1021", MediaType.MOVIE, install.userRepository, install.detailRepository, install.wishRepository, LoadingMessages(LanguageProvider(context)))
        // The predicate skips loading states and Loaded states whose actions are not Ready, and
        // withTimeout fails the test after 10 s instead of letting it hang.
        val actions = withTimeout(10_000) { viewModel.uiModel.first { it is Loaded && it.wishActions is Ready } as Loaded }.wishActions as Ready
        // DetailViewModel is a CoroutineScope here; cancel ends its work once the actions are
        // read.
        viewModel.cancel()
        // For example [true, false, false, false] means only delete is offered.
        return with(actions) { listOf(deleteWishAction, addInterestAction, removeInterestAction, requestAction).map { it != null } }
    }

    @Test
    fun theOwnerAndAdminsMayDeleteAWishAndOtherUsersShareIt() = runBlocking {
        System.setProperty("server.url", "http://127.0.0.1:${server.start()}")
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val store = server.store
        // Each user is registered and authenticated in the store to get its record, then approved.
        val (ann, bob, carol) = listOf("ann", "bob", "carol").map { name ->
            store.authenticate("Bearer " + store.register(UserVM(name, Store.appPasswordHash("secret"))).accessToken).also { it.state = UserState.APPROVED }
        }
        carol.role = Role.ADMIN
        store.placeWish(ann, "ann-wish", "1021", WishType.REQUEST)
        // bob marks interest in ann's wish, so he is the one offered removal of interest.
        store.changeInterest(bob, "ann-wish", interested = true)

        // ann, as owner, gets delete only. bob, already interested, gets remove interest only.
        // carol, as admin, gets delete and add interest.
        assertEquals(listOf(true, false, false, false), offeredTo("ann"))
        assertEquals(listOf(false, false, true, false), offeredTo("bob"))
        assertEquals(listOf(true, true, false, false), offeredTo("carol"))
    }

    @Test
    fun afterAFailedActionRetryOffersTheActionsAgain() = runBlocking {
        System.setProperty("server.url", "http://127.0.0.1:${server.start()}")
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val install = Install(context).also { installs += it }
        // Logged in, but the users are not synced yet: placing a wish throws, as no current user is stored.
        install.authRepository.login("master", "masterpass")
        val viewModel = DetailViewModel("1021", MediaType.MOVIE, install.userRepository, install.detailRepository, install.wishRepository, LoadingMessages(LanguageProvider(context)))
        suspend fun actions() = withTimeout(10_000) { viewModel.uiModel.first { it is Loaded && it.wishActions is Ready } as Loaded }.wishActions as Ready

        // Calls whichever of the two request actions is present. With no current user stored, this
        // puts the view model into Failure.
        with(actions()) { requestAction ?: requestQualityAction }!!()
        (withTimeout(10_000) { viewModel.uiModel.first { it is Failure } } as Failure).retryAction()
        // Reaching Ready again after the retry is the check, and a timeout fails the test.
        actions()
        viewModel.cancel()
    }
}
