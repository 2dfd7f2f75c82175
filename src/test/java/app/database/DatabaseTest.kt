/*
 * Robolectric tests of the SQLDelight queries on an in-memory copy of the real schema. They cover
 * users, wishes with paging and state changes, the grouped home lists, and the column adapters.
 * The helpers build thumbnails and wishes with fixed fields, so the equality checks compare every
 * column read back.
 */
package app.database

import androidx.test.core.app.ApplicationProvider
import app.adapter.DateValueAdapter
import app.adapter.SubscriptionsAdapter
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.model.DownloadStatus
import app.model.HomeListType
import app.model.MediaType
import app.model.PreferenceType
import app.model.UserRole
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import ch.torvovio.plexcompanion.mobile.shared.data.model.User
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState
import ch.torvovio.plexcompanion.mobile.shared.data.model.Wish
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The DAOs on the real schema, through the Android SQLite driver, as the repositories use them. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * A null name gives an in-memory database, and JUnit makes a new instance for each test, so
     * each test starts from an empty schema.
     */
    private val driver = AndroidSqliteDriver(Database.schema, ApplicationProvider.getApplicationContext(), name = null)
    private val database = AppDatabase { driver }

    /**
     * Closing the driver drops the in-memory data.
     */
    @After
    fun close() = driver.close()

    private fun thumbnail(id: String, type: MediaType = MediaType.MOVIE) =
        MediaThumbnail(id, "Title $id", isOnline = false, mediaType = type, releaseDate = LocalDate(2020, 1, 2), posterPath = null)

    /**
     * Every wish carries the thumbnail of its own tmdbId and the same two other interested users.
     */
    private fun wish(guid: String, by: String, tmdbId: String, date: String, state: DownloadStatus = DownloadStatus.PENDING) = Wish(
        guid = guid, tmdbId = tmdbId, wishedByDisplayName = "Name $by", wishedByUsername = by,
        wishDate = Instant.parse(date), wishType = PreferenceType.REQUEST, wishState = state, deleted = false,
        doneDate = null, mediaThumbnail = thumbnail(tmdbId), otherInterestedUsers = setOf("carol", "dave"),
    )

    @Test
    fun usersAreWrittenAndReadBackWithTheirSubscriptions() = runBlocking {
        // ann is an admin waiting for approval with two series subscriptions, which the read-back
        // must restore as thumbnails.
        val ann = User("ann", "hash-a", "Ann", null, Instant.parse("2024-05-01T10:00:00Z"), 3, UserRole.ADMIN,
            setOf(thumbnail("11", MediaType.SERIES), thumbnail("12", MediaType.SERIES)), UserState.WAITING_FOR_APPROVAL, false)
        val bob = User("bob", "hash-b", null, null, Instant.parse("2024-06-01T10:00:00Z"), 0, UserRole.USER,
            emptySet(), UserState.APPROVED, true)
        database.userQueries.insertUsers(listOf(ann, bob))

        assertEquals(ann, database.userQueries.getUserByUsername("ann"))
        // bob, created a month after ann, is expected first.
        assertEquals(listOf(bob, ann), database.userQueries.getAllUsers().first())

        database.userQueries.updateUserState("ann", UserState.APPROVED)
        // Inserting a username again is expected to overwrite its row, not to add a second one.
        database.userQueries.insertUsers(listOf(bob.copy(passwordHash = "hash-b2")))
        assertEquals(UserState.APPROVED, database.userQueries.userByUsername("ann").first()?.userState)
        assertEquals("hash-b2", database.userQueries.getUserByUsername("bob")?.passwordHash)
        assertNull(database.userQueries.getUserByUsername("nobody"))
    }

    @Test
    fun wishesAreWrittenPagedAndChanged() = runBlocking {
        val first = wish("w1", "ann", "21", "2024-01-01T00:00:00Z")
        val second = wish("w2", "bob", "22", "2024-02-01T00:00:00Z")
        database.wishQueries.insertWishes(listOf(first, second))

        assertEquals(first, database.wishQueries.getByGuid("w1"))
        // The arguments act as limit and offset: (10, 0) returns both wishes, newest wish date
        // first, and (1, 1) skips w2 to return w1 alone.
        assertEquals(listOf("w2", "w1"), database.wishQueries.getAllPaged(10, 0).first().map { it.guid })
        assertEquals(listOf("w1"), database.wishQueries.getAllPaged(1, 1).first().map { it.guid })

        database.wishQueries.changeState(listOf("w1", "w2"), DownloadStatus.DONE)
        // Both wishes now match the DONE filter, in the same newest-first order.
        assertEquals(listOf("w2", "w1"), database.wishQueries.getByStatePaged(DownloadStatus.DONE, 10, 0).first().map { it.guid })
        database.wishQueries.setDeleted("w2", true)
        assertTrue(database.wishQueries.getByGuid("w2")!!.deleted)

        // A wish saved alone, whose media has no row yet, reads back with its media.
        val third = wish("w3", "carol", "23", "2024-03-01T00:00:00Z")
        database.wishQueries.insertOrUpdateWish(third)
        // w3 is dated March, the newest, so a page of one returns only it.
        assertEquals(third, database.wishQueries.getAllPaged(1, 0).first().single())
    }

    @Test
    fun homeListsGroupTheChartsAndTheWishes() = runBlocking {
        database.libraryQueries.insertLibrary(
            nowPlaying = listOf(thumbnail("1")),
            popularMovies = listOf(thumbnail("2"), thumbnail("3")),
            popularSeries = listOf(thumbnail("4", MediaType.SERIES)),
        )
        // w1 is ann's and DONE; w2 is bob's and still pending.
        database.wishQueries.insertWishes(listOf(
            wish("w1", "ann", "21", "2024-01-01T00:00:00Z", DownloadStatus.DONE),
            wish("w2", "bob", "22", "2024-02-01T00:00:00Z"),
        ))

        val lists = database.homeListsQueries.getHomeLists("ann").first()
            .mapValues { (_, items) -> items.map { it.mediaThumbnail.tmdbId } }
        // LAST_ADDED keeps only the DONE wish, YOUR_LAST_WISHES only ann's, and WISHES both,
        // newest first.
        assertEquals(mapOf(
            HomeListType.NOW_PLAYING to listOf("1"),
            HomeListType.POPULAR_MOVIES to listOf("2", "3"),
            HomeListType.POPULAR_SERIES to listOf("4"),
            HomeListType.LAST_ADDED to listOf("21"),
            HomeListType.YOUR_LAST_WISHES to listOf("21"),
            HomeListType.WISHES to listOf("22", "21"),
        ), lists)
    }

    @Test
    fun theWishListsOfHomeHoldTheTwentyNewest() = runBlocking {
        // Twenty-one done wishes, ids 10 to 30, each dated on the January day that matches its id.
        database.wishQueries.insertWishes((10..30).map { wish("w$it", "ann", "$it", "2024-01-${it}T00:00:00Z", DownloadStatus.DONE) })

        val lists = database.homeListsQueries.getHomeLists("ann").first()
            .mapValues { (_, items) -> items.map { it.mediaThumbnail.tmdbId } }
        // 30 down to 11 is twenty ids, so the oldest wish, 10, is expected to drop out of both
        // lists.
        val newest = (30 downTo 11).map { "$it" }
        listOf(HomeListType.YOUR_LAST_WISHES, HomeListType.WISHES).forEach { assertEquals(newest, lists[it]) }
    }

    @Test
    fun adaptersRoundTripAndKeepTimeOrder() {
        // The empty set and an encoded set of two ids both survive a round trip.
        assertEquals("", SubscriptionsAdapter.encode(emptySet()))
        assertEquals(emptySet<String>(), SubscriptionsAdapter.decode(""))
        assertEquals(setOf("12", "345"), SubscriptionsAdapter.decode(SubscriptionsAdapter.encode(setOf("12", "345"))))
        // The two instants are two hours apart, on either side of midnight UTC.
        val early = Instant.parse("2024-01-09T23:00:00Z")
        val late = Instant.parse("2024-01-10T01:00:00Z")
        assertEquals(late, DateValueAdapter.decode(DateValueAdapter.encode(late)))
        // Encoded values compare in time order, so ordering on a stored date sorts by time.
        assertTrue(DateValueAdapter.encode(early) < DateValueAdapter.encode(late))
    }
}
