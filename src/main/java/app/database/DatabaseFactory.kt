package app.database

import app.adapter.DateValueAdapter
import app.adapter.ReleaseDateAdapter
import app.adapter.SubscriptionsAdapter
import app.adapter.WishCountAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.db.SqlDriver
import app.model.DownloadStatus
import app.model.MediaType
import app.model.PreferenceType
import app.model.UserRole
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState

/**
 * Adapters are passed by position, so their order must match the Database constructor.
 * EnumColumnAdapter stores each constant by its name, so renaming a constant breaks rows already
 * saved. DateValueAdapter serves several date columns, so changing its format affects all of them.
 */
fun createDatabase(driver: SqlDriver) = Database(
    driver,
    MediaThumbnailEntity.MediaThumbnailEntityAdapter(
        type = EnumColumnAdapter(
            enumValues<MediaType>()
        ),
        releaseDateAdapter = ReleaseDateAdapter
    ),
    UserRepository.UserRepositoryAdapter(
        lastModifiedAdapter = DateValueAdapter
    ),
    UserAdapters(
        joinDateAdapter = DateValueAdapter,
        wishCountAdapter = WishCountAdapter,
        userTypeAdapter = EnumColumnAdapter(
            enumValues<UserRole>()
        ),
        subscriptionsAdapter = SubscriptionsAdapter,
        userStateAdapter = EnumColumnAdapter(
            enumValues<UserState>()
        )
    ),
    WishJsonAdaptersImpl(
        releaseDateAdapter = DateValueAdapter,
        preferredTypeAdapter = EnumColumnAdapter(
            enumValues<PreferenceType>()
        ),
        mediaTypeAdapter = EnumColumnAdapter(
            enumValues<DownloadStatus>()
        ),
        createdAtAdapter = DateValueAdapter,
        subscriptionsAdapter = SubscriptionsAdapter
    )
)
