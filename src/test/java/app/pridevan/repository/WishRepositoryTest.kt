/*
 * Plays two users against one StandInServer through two Install instances: ann places and deletes
 * a wish, and master's fetches must pick up each change. The server's port goes into the
 * "server.url" property before the Installs are created. The property is cleared after the server
 * stops.
 */
package app.pridevan.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.di2.Install
import app.model.MediaType
import app.model.PreferenceType
import app.model.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

/** Wishes between two installs of the app, through the app's repositories against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class WishRepositoryTest {
    private val server = StandInServer()
    private lateinit var ann: Install
    private lateinit var master: Install

    @Before
    fun start() {
        // server.start() returns the port it listens on.
        System.setProperty("server.url", "http://127.0.0.1:${server.start()}")
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The test WorkManager is initialised before either Install is built.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        ann = Install(context)
        master = Install(context)
    }

    /**
     * The Installs are closed before the server is stopped.
     */
    @After
    fun stop() {
        ann.close()
        master.close()
        server.stop()
        System.clearProperty("server.url")
    }

    @Test
    fun aWishPlacedAndDeletedByOneUserReachesAnotherUsersDeltaFetch() = runBlocking {
        ann.authRepository.register("ann", "Ann", "Smith", "secret")
        master.authRepository.login("master", "masterpass")
        // Before ann acts, master's fetch succeeds and leaves the first page of 20 wishes empty.
        assertEquals(Result.success(Unit), master.wishRepository.fetchWishes())
        assertTrue(master.wishRepository.observeAllWishes(20, 0).first().isEmpty())

        ann.userRepository.fetchUsers()
        // ann's wish targets the first popular movie, using the detail fetched for it.
        val movie = (ann.libraryRepository.getPopularMovies(1) as Result.Success).value.first()
        val detail = (ann.detailRepository.getMediaDetail(movie.tmdbId, MediaType.MOVIE) as Result.Success).value
        assertTrue(ann.wishRepository.placeWish(detail, PreferenceType.REQUEST, MediaType.MOVIE) is Result.Success)

        // Master's next fetch must now hold exactly one wish, for that movie and placed by ann.
        assertEquals(Result.success(Unit), master.wishRepository.fetchWishes())
        val wish = master.wishRepository.observeAllWishes(20, 0).first().single()
        assertEquals(movie.tmdbId, wish.tmdbId)
        assertEquals("ann", wish.wishedByUsername)

        // After ann deletes it, master's following fetch must drop it from the local list.
        assertTrue(ann.wishRepository.deleteWish(wish.guid) is Result.Success)
        assertEquals(Result.success(Unit), master.wishRepository.fetchWishes())
        assertTrue(master.wishRepository.observeAllWishes(20, 0).first().isEmpty())
    }
}
