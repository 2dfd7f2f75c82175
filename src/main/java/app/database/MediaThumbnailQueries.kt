/*
 * Writes, reads and prunes rows of mediaThumbnailEntity keyed by tmdbId, turning mediaType and
 * releaseDate into strings through the injected adapter on write and back on read. Every write
 * runs through the driver and then notifies listeners on the mediaThumbnailEntity table. Any live
 * query from selectByTmdbId listens on that table and so re-runs. selectByTmdbId builds a Query
 * that runs its SQL only when executed, and the caller's mapper shapes the row.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.model.MediaType
import kotlinx.datetime.LocalDate

public class MediaThumbnailQueries public constructor(
  driver: SqlDriver,
  private val mediaThumbnailEntityAdapter: MediaThumbnailEntity.MediaThumbnailEntityAdapter,
) : TransacterImpl(driver) {
  // Removes thumbnails no longer referenced by any list, wish or user subscription.
  public fun deleteOrphans() {
    // Each IN subquery uses LEFT JOIN with IS NULL to keep only ids with no match in that table. A
    // row is deleted only when it is missing from all four tables and no user's subscriptions text
    // contains it. instr matches substrings, so tmdbId "12" is kept if a subscriptions value holds
    // "123".
    driver.execute(133785701, """DELETE FROM mediaThumbnailEntity WHERE
tmdbId IN
(SELECT mediaThumbnailEntity.tmdbId FROM mediaThumbnailEntity LEFT JOIN popularMovies ON mediaThumbnailEntity.tmdbId=popularMovies.tmdbId WHERE popularMovies.tmdbId IS NULL)
AND
tmdbId IN
(SELECT mediaThumbnailEntity.tmdbId FROM mediaThumbnailEntity LEFT JOIN popularSeries ON mediaThumbnailEntity.tmdbId=popularSeries.tmdbId WHERE popularSeries.tmdbId IS NULL)
AND
tmdbId IN
(SELECT mediaThumbnailEntity.tmdbId FROM mediaThumbnailEntity LEFT JOIN wishEntity ON mediaThumbnailEntity.tmdbId=wishEntity.mediaThumbnailGuid WHERE wishEntity.mediaThumbnailGuid IS NULL)
AND
tmdbId IN
(SELECT mediaThumbnailEntity.tmdbId FROM mediaThumbnailEntity LEFT JOIN nowPlaying ON mediaThumbnailEntity.tmdbId=nowPlaying.tmdbId WHERE nowPlaying.tmdbId IS NULL)
AND NOT EXISTS
(SELECT 1 FROM userEntity WHERE instr(userEntity.subscriptions, tmdbId))""", 0)
    // Only this table changed, so only its listeners are told.
    notifyQueries(133785701) { emit ->
      emit("mediaThumbnailEntity")
    }
  }

  public fun insert(mediaThumbnailEntity: MediaThumbnailEntity): Unit {
    // OR REPLACE makes a conflicting insert overwrite the existing row instead of failing.
    driver.execute(1303980252, """INSERT OR REPLACE INTO mediaThumbnailEntity(
    tmdbId,
    title,
    isOnline,
    mediaType,
    releaseDate,
    posterPath
) VALUES (?, ?, ?, ?, ?, ?)""", 6) {
          bindString(0, mediaThumbnailEntity.tmdbId)
          bindString(1, mediaThumbnailEntity.title)
          bindBoolean(2, mediaThumbnailEntity.isOnline)
          bindString(3,
              mediaThumbnailEntityAdapter.mediaTypeAdapter.encode(mediaThumbnailEntity.mediaType))
          bindString(4,
              mediaThumbnailEntityAdapter.releaseDateAdapter.encode(mediaThumbnailEntity.releaseDate))
          // posterPath is the only nullable column, matching the mapper's String? for index 5.
          bindString(5, mediaThumbnailEntity.posterPath)
        }
    notifyQueries(1303980252) { emit ->
      emit("mediaThumbnailEntity")
    }
  }

  /**
   * Mapper arguments follow SELECT * column order. The first five are asserted non-null, so a null
   * stored there throws when the row is read.
   */
  public fun <T : Any> selectByTmdbId(tmdbId: String, mapper: (
    tmdbId: String,
    title: String,
    online: Boolean,
    mediaType: MediaType,
    releaseDate: LocalDate,
    posterPath: String?,
  ) -> T): Query<T> = SelectByTmdbIdQuery(tmdbId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getBoolean(2)!!,
      mediaThumbnailEntityAdapter.mediaTypeAdapter.decode(cursor.getString(3)!!),
      mediaThumbnailEntityAdapter.releaseDateAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)
    )
  }

  private inner class SelectByTmdbIdQuery<out T : Any>(
    public val tmdbId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // LIMIT 1 yields at most one row, so callers get a single result or none.
      return driver.executeQuery(-383016024, """SELECT * FROM mediaThumbnailEntity WHERE tmdbId = ? LIMIT 1""", mapper, 1) {
        bindString(0, tmdbId)
      }
    }

    override fun addListener(listener: Query.Listener) {
      // Listening on the table name links this query to the notifyQueries calls made by
      // deleteOrphans and insert.
      driver.addListener("mediaThumbnailEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("mediaThumbnailEntity", listener = listener)
    }

    override fun toString(): String = "MediaThumbnailEntity.sq:selectByTmdbId"
  }
}
