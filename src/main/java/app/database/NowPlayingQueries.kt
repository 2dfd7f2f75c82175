/*
 * Keeps the nowPlaying table of tmdbIds, which deleteAll clears and insert fills one id at a time,
 * each notifying nowPlaying listeners afterward. Rows here keep matching thumbnails from
 * deleteOrphans.
 */
package app.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class NowPlayingQueries public constructor(
  driver: SqlDriver,
  private val mediaThumbnailEntityAdapter: MediaThumbnailEntity.MediaThumbnailEntityAdapter,
) : TransacterImpl(driver) {
  public fun deleteAll() {
    driver.execute(-1619415837, """DELETE FROM nowPlaying""", 0)
    notifyQueries(-1619415837) { emit ->
      emit("nowPlaying")
    }
  }

  public fun insert(tmdbId: String): Unit {
    // Inserting an id that is already present replaces it rather than failing.
    driver.execute(863378668, """INSERT OR REPLACE INTO nowPlaying(
    tmdbId
) VALUES (?)""", 1) {
          bindString(0, tmdbId)
        }
    notifyQueries(863378668) { emit ->
      emit("nowPlaying")
    }
  }
}
