/*
 * Writes the popularMovies table. Each insert or delete tells SQLDelight listeners that
 * "popularMovies" changed, so queries that read it run again.
 */
package app.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class PopularMoviesQueries(
    driver: SqlDriver,
    private val mediaThumbnailEntityAdapter: MediaThumbnailEntity.MediaThumbnailEntityAdapter
) : TransacterImpl(driver) {
    fun insert(tmdbId: String) {
        // With OR REPLACE, a tmdbId that breaks a uniqueness constraint overwrites the existing
        // row instead of failing.
        driver.execute(1867083036, """INSERT OR REPLACE INTO popularMovies(
    |    tmdbId
    |) VALUES (?)""".trimMargin(), 1) {
    bindString(0, tmdbId)
  }.also { notifyQueries(1867083036) { emit -> emit("popularMovies") } }
    }

    fun deleteAll() {
        // This clears every row and sends one change notice for the table.
        driver.execute(-1824903501, """DELETE FROM popularMovies""", 0).also { notifyQueries(-1824903501) { emit -> emit("popularMovies") } }
    }
}
