package main

import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.di2.Install
import app.i18n.LanguageProvider
import ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.permission.Permission
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import main.MainViewModel.AuthState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer
import server.Store
import server.UserState
import server.UserVM

/** The auth-state decision: the permission first, then no user, then the user's state. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val server = StandInServer()
    private lateinit var app: Install

    @After
    fun stop() {
        app.close()
        server.stop()
        // Cleared so that a later test does not see this server's URL.
        System.clearProperty("server.url")
    }

    @Test
    fun theStateFollowsThePermissionThenTheUsersState() = runBlocking {
        System.setProperty("server.url", "http://127.0.0.1:${server.start()}")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        app = Install(context)
        val viewModel = MainViewModel(app.userRepository, LanguageProvider(context))
        // No permission has been submitted yet, so the permission check comes before any user
        // check.
        assertEquals(AuthState.MISSING_PERMISSIONS, viewModel.authState.first())
        viewModel.submitPermission(Permission.NOTIFICATION)
        assertEquals(AuthState.NOT_LOGGED_IN, viewModel.authState.first())

        app.authRepository.register("ann", "Ann", "Smith", "secret")
        app.userRepository.fetchUsers()
        // A freshly registered user is waiting for approval.
        assertEquals(AuthState.LOGGED_IN_WAITING_FOR_APPROVAL, viewModel.authState.first())
        for ((state, expected) in listOf(UserState.DENIED to AuthState.LOGGED_IN_DENIED_ACCESS, UserState.APPROVED to AuthState.LOGGED_IN)) {
            // Logs the master in inside the store to get an authenticated record, then sets ann's
            // state. DENIED is checked first, then APPROVED.
            server.store.run { setUserState(authenticate("Bearer " + login(UserVM("master", Store.MASTER_PASSWORD_HASH)).accessToken), "ann", state) }
            app.userRepository.fetchUsers()
            assertEquals(expected, viewModel.authState.first())
        }
    }
}
