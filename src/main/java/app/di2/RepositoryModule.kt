/*
 * Factory functions that each build one repository from the dependencies passed in and return it,
 * with nothing cached, so each call makes a new instance. Because repositories take other
 * repositories as arguments, the caller must build them in order: the device repository first,
 * then auth, then the media thumbnail repository, then user. After that come home lists, password
 * reset, wish and library, and sync last. Whether repositories share one database or preference
 * store depends entirely on what the caller passes.
 */
package app.di2

import api.AuthApi
import api.MediaApi
import api.ThumbnailSearchApi
import api.UserRestApi
import api.WishApi
import app.auth.AuthRepository
import app.database.AppDatabase
import app.device.DeviceInformation
import app.pridevan.repository.DeviceRepository
import app.pridevan.repository.HomeListsRepository
import app.pridevan.repository.MediaDetailRepository
import app.pridevan.repository.MediaThumbnailRepository
import app.pridevan.repository.PasswordResetRequestRepository
import app.pridevan.repository.LibraryRepository
import app.pridevan.repository.SearchRepository
import app.pridevan.repository.SyncRepository
import app.pridevan.repository.UserRepository
import app.pridevan.repository.WishRepository
import app.prefs.PreferenceStore
import ch.torvovio.plexcompanion.mobile.shared.notification.NotificationDispatcher
import worker.WorkerInputStore

abstract class RepositoryModule {
    /**
     * Placed in the companion object so they can be called without an instance of the abstract
     * class.
     */
    companion object {
        fun provideDetailRepository(detailApi: MediaApi) = MediaDetailRepository(detailApi)

        /**
         * Needs an already built DeviceRepository, so provideDeviceRepository has to run before
         * this.
         */
        fun provideAuthRepository(
            deviceRepository: DeviceRepository,
            workerInputStore: WorkerInputStore,
            database: AppDatabase,
            authApi: AuthApi,
        ) = AuthRepository(deviceRepository, workerInputStore, database, authApi)

        fun provideDeviceRepository(database: AppDatabase, deviceInformation: DeviceInformation) =
            DeviceRepository(database, deviceInformation)

        /**
         * Depends on UserRepository, so it can only be built after provideUserRepository.
         */
        fun provideHomeListsRepository(userRepository: UserRepository, database: AppDatabase) = HomeListsRepository(
            userRepository = userRepository,
            database = database,
        )

        fun provideMediaThumbnailRepository(database: AppDatabase) = MediaThumbnailRepository(database)

        /**
         * Also takes a UserRepository, so it comes after the user repository in the build order.
         */
        fun providePasswordResetRepository(
            database: AppDatabase,
            userRepository: UserRepository,
            userApi: UserRestApi
        ) =
            PasswordResetRequestRepository(database, userRepository, userApi)

        /**
         * Takes the same ThumbnailSearchApi type as provideSearchRepository, plus the database.
         */
        fun provideLibraryRepository(database: AppDatabase, searchApi: ThumbnailSearchApi) =
            LibraryRepository(database, searchApi)

        fun provideSearchRepository(searchApi: ThumbnailSearchApi) = SearchRepository(searchApi)

        /**
         * Last in the build order, since it takes the auth, user, library, wish and password reset
         * repositories, which must all exist first.
         */
        fun provideSyncRepository(
            authRepository: AuthRepository,
            userRepository: UserRepository,
            libraryRepository: LibraryRepository,
            wishRepository: WishRepository,
            passwordResetRequestRepository: PasswordResetRequestRepository,
        ) =
            SyncRepository(
                authRepository,
                userRepository,
                libraryRepository,
                wishRepository,
                passwordResetRequestRepository
            )

        /**
         * Needs AuthRepository, DeviceRepository and MediaThumbnailRepository built first. The
         * parameter called notificationManager is of type NotificationDispatcher.
         */
        fun provideUserRepository(
            authRepository: AuthRepository,
            deviceRepository: DeviceRepository,
            mediaThumbnailRepository: MediaThumbnailRepository,
            userApi: UserRestApi,
            database: AppDatabase,
            notificationManager: NotificationDispatcher,
            preferenceStore: PreferenceStore,
        ) = UserRepository(
            authRepository,
            deviceRepository,
            mediaThumbnailRepository,
            userApi,
            database,
            notificationManager,
            preferenceStore
        )

        /**
         * Built after both UserRepository and MediaThumbnailRepository. Like AuthRepository, it
         * also takes the WorkerInputStore.
         */
        fun provideWishRepository(
            userRepository: UserRepository,
            mediaThumbnailRepository: MediaThumbnailRepository,
            wishApi: WishApi,
            database: AppDatabase,
            workerInputStore: WorkerInputStore,
            preferenceStore: PreferenceStore,
        ) = WishRepository(
            userRepository,
            mediaThumbnailRepository,
            wishApi,
            database,
            workerInputStore,
            preferenceStore
        )
    }
}
