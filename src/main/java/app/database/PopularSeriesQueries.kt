/*
 * Writes the popularSeries table, and each change tells listeners watching "popularSeries" to
 * reload.
 */
package app.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class PopularSeriesQueries(
    driver: SqlDriver,
    private val mediaThumbnailEntityAdapter: MediaThumbnailEntity.MediaThumbnailEntityAdapter
) : TransacterImpl(driver) {
    fun insert(tmdbId: String) {
        // The same identifier goes to execute and to notifyQueries, which links the statement to
        // its change notice. OR REPLACE makes a conflicting tmdbId overwrite its row.
        driver.execute(2045434960, """INSERT OR REPLACE INTO popularSeries(
    |    tmdbId
    |) VALUES (?)""".trimMargin(), 1) {
    bindString(0, tmdbId)
  }.also { notifyQueries(2045434960) { emit -> emit("popularSeries") } }
    }

    fun deleteAll() {
        driver.execute(-1417280769, """DELETE FROM popularSeries""", 0).also { notifyQueries(-1417280769) { emit -> emit("popularSeries") } }
    }
}
