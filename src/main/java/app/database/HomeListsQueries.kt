/*
 * Queries HomeListsView for one user and maps each row through a caller-supplied mapper.
 * HomeListsQuery holds the SQL, binds the username at execution, and listens on five tables, so a
 * change notified on any of them makes the live query run again. The injected adapter decodes the
 * stored media type and release date strings.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.model.MediaType
import kotlinx.datetime.LocalDate

class HomeListsQueries(
    driver: SqlDriver,
    private val mediaThumbnailEntityAdapter: MediaThumbnailEntity.MediaThumbnailEntityAdapter,
) : TransacterImpl(driver) {
    /**
     * Columns are read by position 0 to 8, so the mapper's parameter order must match the view's
     * column order. A null in any column other than posterPath throws.
     */
    public fun <T : Any> getHomeLists(username: String, mapper: (
        guid: String,
        tmdbId: String,
        title: String,
        isOnline: Boolean,
        mediaType: MediaType,
        releaseDate: LocalDate,
        posterPath: String?,
        username: String,
        list: String,
    ) -> T): Query<T> = HomeListsQuery(username) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getBoolean(3)!!,
            mediaThumbnailEntityAdapter.mediaTypeAdapter.decode(cursor.getString(4)!!),
            mediaThumbnailEntityAdapter.releaseDateAdapter.decode(cursor.getString(5)!!),
            cursor.getString(6),
            cursor.getString(7)!!,
            cursor.getString(8)!!
        )
    }

    private inner class HomeListsQuery<out T : Any>(
        public val username: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("mediaThumbnailEntity", "nowPlaying", "popularMovies",
                    "popularSeries", "wishEntity", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("mediaThumbnailEntity", "nowPlaying", "popularMovies",
                    "popularSeries", "wishEntity", listener = listener)
        }

        /**
         * Rows from every list pass except YOUR_LAST_WISHES, whose rows pass only for the bound
         * username. For username alice, a YOUR_LAST_WISHES row belonging to bob is dropped, while
         * bob's rows in other lists stay. A row with a null list fails both tests.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
            driver.executeQuery(-1673239777,
                """SELECT * FROM HomeListsView WHERE list != 'YOUR_LAST_WISHES' OR (list == 'YOUR_LAST_WISHES' AND username = ?)""",
                mapper, 1) {
            var parameterIndex = 0
            bindString(parameterIndex++, username)
        }

        override fun toString(): String = "HomeListsView.sq:getHomeLists"
    }
}
