/*
 * Builds one Database from the supplied driver factory and hands it to every DAO this class
 * exposes. Property initializers run top to bottom during construction. The first DAO field
 * therefore calls initDatabase, which invokes driverProvider and caches both the driver and the
 * database. Each later field finds databaseInstance already initialized and reuses it, so
 * driverProvider runs once per AppDatabase.
 */
package app.database

import app.cash.sqldelight.db.SqlDriver
import app.data.dao.AuthDao
import app.data.dao.DeviceDao
import app.data.dao.HomeListsDao
import app.data.dao.LibraryDao
import app.data.dao.MediaThumbnailDao
import app.data.dao.PasswordResetRequestDao
import app.data.dao.UserDao
import app.data.dao.WishDao

class AppDatabase(private val driverProvider: () -> SqlDriver) {
    private lateinit var driver: SqlDriver
    private lateinit var databaseInstance: Database
    private fun initDatabase(): Database {
        val driver = driverProvider()
        val database = createDatabase(driver)
        this.driver = driver
        this.databaseInstance = database
        return database
    }

    /**
     * Each DAO field needs the isInitialized check; without it, every DAO would get its own new
     * driver and database.
     */
    val authQueries = AuthDao(if (::databaseInstance.isInitialized) databaseInstance else initDatabase())
    val deviceQueries = DeviceDao(if (::databaseInstance.isInitialized) databaseInstance else initDatabase())
    val homeListsQueries = HomeListsDao(if (::databaseInstance.isInitialized) databaseInstance else initDatabase())
    val mediaQueries = MediaThumbnailDao(if (::databaseInstance.isInitialized) databaseInstance else initDatabase())
    val libraryQueries = LibraryDao(if (::databaseInstance.isInitialized) databaseInstance else initDatabase())
    val userQueries = UserDao(if (::databaseInstance.isInitialized) databaseInstance else initDatabase())
    val wishQueries = WishDao(if (::databaseInstance.isInitialized) databaseInstance else initDatabase())
    val passwordResetRequestQueries = PasswordResetRequestDao(if (::databaseInstance.isInitialized) databaseInstance else initDatabase())
}
