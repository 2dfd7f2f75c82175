/*
 * Properties are initialised from top to bottom, which gives the dependency order. The client, the
 * stores and the device and thumbnail repositories come first. AuthRepository follows, and every
 * API except the auth service takes it. Then comes the user repository, which the wish repository
 * needs. A single HttpClient serves every API, and close releases the client and the database
 * driver.
 */
package app.di2

import android.content.Context
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.database.AppDatabase
import app.database.Database
import app.device.DeviceInformation
import app.i18n.LanguageProvider
import app.network.client.NetworkModule
import app.prefs.PreferenceStore
import ch.torvovio.plexcompanion.mobile.shared.notification.NotificationDispatcher
import worker.WorkerInputStore

/**
 * One install of the app for tests: its own in-memory database and device, joined by the program's own providers
 * (NetworkModule, RepositoryModule). The server is the one the "server.url" property names; installs made with one
 * context share its preferences.
 */
class Install(context: Context) {
    /**
     * name = null keeps the database in memory, so it disappears with the driver.
     */
    private val driver = AndroidSqliteDriver(Database.schema, context, name = null)
    val database = AppDatabase { driver }
    private val client = NetworkModule.createHttpClient()
    private val preferences = PreferenceStore(context)
    private val workerInputStore = WorkerInputStore(context, preferences)
    private val language = LanguageProvider(context)
    private val deviceRepository = RepositoryModule.provideDeviceRepository(database, DeviceInformation(context))
    private val thumbnails = RepositoryModule.provideMediaThumbnailRepository(database)

    val authRepository = RepositoryModule.provideAuthRepository(
        deviceRepository, workerInputStore, database, NetworkModule.createPlexAuthService(client),
    )
    /**
     * The user repository receives a NotificationDispatcher over the same WorkerInputStore that
     * the auth repository uses.
     */
    val userRepository = RepositoryModule.provideUserRepository(
        authRepository, deviceRepository, thumbnails, NetworkModule.createUserRestApi(client, authRepository),
        database, NotificationDispatcher(workerInputStore), preferences,
    )
    val wishApi = NetworkModule.createWishApi(client, authRepository, language)
    val wishRepository = RepositoryModule.provideWishRepository(
        userRepository, thumbnails, wishApi, database,
        workerInputStore, preferences,
    )
    val detailRepository = RepositoryModule.provideDetailRepository(NetworkModule.createMediaApi(client, authRepository, language))
    val libraryRepository = RepositoryModule.provideLibraryRepository(database, NetworkModule.createThumbnailSearchApi(client, authRepository, language))

    /**
     * Releases the HTTP client and the driver, which drops the in-memory database.
     */
    fun close() {
        client.close()
        driver.close()
    }
}
