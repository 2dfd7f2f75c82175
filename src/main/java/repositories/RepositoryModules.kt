/*
 * Providers that the dependency graph calls for the repositories. Every method passes its
 * arguments unchanged, and in the same order, to a RepositoryModule factory. Several provider
 * names differ from the factory they call, and the type handed out follows the factory:
 * provideLocalDataRepository gives the device repository, providePlexRepository the user
 * repository, provideCacheRepository the media thumbnail repository and
 * provideInitialSyncRepository the sync repository. The repositories take one another as
 * arguments. The graph must therefore build AuthRepository, DeviceRepository, UserRepository and
 * MediaThumbnailRepository before the providers that take them.
 */
package repositories

import api.AuthApi
import api.MediaApi
import api.ThumbnailSearchApi
import api.UserRestApi
import api.WishApi
import app.auth.AuthRepository
import app.database.AppDatabase
import app.device.DeviceInformation
import app.di2.RepositoryModule
import app.pridevan.repository.DeviceRepository
import app.pridevan.repository.MediaThumbnailRepository
import app.pridevan.repository.PasswordResetRequestRepository
import app.pridevan.repository.LibraryRepository
import app.pridevan.repository.UserRepository
import app.pridevan.repository.WishRepository
import app.prefs.PreferenceStore
import ch.torvovio.plexcompanion.mobile.shared.notification.NotificationDispatcher
import worker.WorkerInputStore

/** The repository providers that DaggerApplicationComponent calls; each hands on to app.di2.RepositoryModule. */
internal object MediaDetailRepositoryModule {
    /**
     * Internal, like the home-lists provider, so it is visible only inside its Kotlin module;
     * builds the detail repository over MediaApi alone.
     */
    @JvmStatic
    fun provideMediaDetailRepository(mediaApi: MediaApi) = RepositoryModule.provideDetailRepository(mediaApi)
}

internal object HomeListsRepositoryModule {
    /**
     * Home lists are built from the UserRepository together with the database.
     */
    @JvmStatic
    fun provideHomeListsRepository(userRepository: UserRepository, database: AppDatabase) =
        RepositoryModule.provideHomeListsRepository(userRepository, database)
}

object SearchRepositoryModule {
    @JvmStatic
    fun provideSearchRepository(searchApi: ThumbnailSearchApi) = RepositoryModule.provideSearchRepository(searchApi)
}

object InitialSyncRepositoryModule {
    /**
     * Sync takes five repositories, auth included, so it sits at the top of the graph and is built
     * after all of them.
     */
    @JvmStatic
    fun provideInitialSyncRepository(
        authRepository: AuthRepository,
        userRepository: UserRepository,
        libraryRepository: LibraryRepository,
        wishRepository: WishRepository,
        passwordResetRequestRepository: PasswordResetRequestRepository,
    ) = RepositoryModule.provideSyncRepository(authRepository, userRepository, libraryRepository, wishRepository, passwordResetRequestRepository)
}

object AuthRepositoryModule {
    /**
     * AuthRepository takes the device repository that provideLocalDataRepository builds, so that
     * provider runs first.
     */
    @JvmStatic
    fun provideAuthRepository(deviceRepository: DeviceRepository, workerInputStore: WorkerInputStore, database: AppDatabase, authApi: AuthApi) =
        RepositoryModule.provideAuthRepository(deviceRepository, workerInputStore, database, authApi)
}

object LocalDataRepositoryModule {
    @JvmStatic
    fun provideLocalDataRepository(database: AppDatabase, deviceInformation: DeviceInformation) =
        RepositoryModule.provideDeviceRepository(database, deviceInformation)
}

object PlexRepositoryModule {
    /**
     * The user repository takes the NotificationDispatcher, under the name notificationManager,
     * next to the auth, device and thumbnail repositories.
     */
    @JvmStatic
    fun providePlexRepository(
        authRepository: AuthRepository,
        deviceRepository: DeviceRepository,
        mediaThumbnailRepository: MediaThumbnailRepository,
        userApi: UserRestApi,
        database: AppDatabase,
        notificationManager: NotificationDispatcher,
        preferenceStore: PreferenceStore,
    ) = RepositoryModule.provideUserRepository(authRepository, deviceRepository, mediaThumbnailRepository, userApi, database, notificationManager, preferenceStore)
}

object CacheRepositoryModule {
    @JvmStatic
    fun provideCacheRepository(database: AppDatabase) = RepositoryModule.provideMediaThumbnailRepository(database)
}

object LibraryRepositoryModule {
    @JvmStatic
    fun provideLibraryRepository(database: AppDatabase, searchApi: ThumbnailSearchApi) =
        RepositoryModule.provideLibraryRepository(database, searchApi)
}

object WishRepositoryModule {
    @JvmStatic
    fun provideWishRepository(
        userRepository: UserRepository,
        mediaThumbnailRepository: MediaThumbnailRepository,
        wishApi: WishApi,
        database: AppDatabase,
        workerInputStore: WorkerInputStore,
        preferenceStore: PreferenceStore,
    ) = RepositoryModule.provideWishRepository(userRepository, mediaThumbnailRepository, wishApi, database, workerInputStore, preferenceStore)
}

object PasswordResetRequestRepositoryModule {
    @JvmStatic
    fun providePasswordResetRequestRepository(database: AppDatabase, userRepository: UserRepository, userApi: UserRestApi) =
        RepositoryModule.providePasswordResetRepository(database, userRepository, userApi)
}
