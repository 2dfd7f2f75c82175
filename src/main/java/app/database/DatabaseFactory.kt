/*
 * Builds the app's SQLDelight Database from a driver by passing Database.create one adapter bundle
 * per table whose columns hold custom Kotlin types. Enum columns use EnumColumnAdapter, which
 * stores each enum by its constant name. Renaming a constant therefore breaks rows already saved.
 * One DateValueAdapter instance serves every date column, and SubscriptionsAdapter serves both
 * string-set columns.
 */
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
 * The bundles are passed by position, so their order must match the parameters of Database.create.
 */
fun createDatabase(driver: SqlDriver) = Database.create(
    driver,
    MediaThumbnailEntity.MediaThumbnailEntityAdapter(
        mediaTypeAdapter = EnumColumnAdapter<MediaType>(),
        releaseDateAdapter = ReleaseDateAdapter
    ),
    PasswordResetRequestEntity.PasswordResetRequestEntityAdapter(
        createdAdapter = DateValueAdapter
    ),
    UserAdapters(
        joinDateAdapter = DateValueAdapter,
        wishCountAdapter = WishCountAdapter,
        userTypeAdapter = EnumColumnAdapter<UserRole>(),
        subscriptionsAdapter = SubscriptionsAdapter,
        userStateAdapter = EnumColumnAdapter<UserState>()
    ),
    WishAdapters(
        wishDateAdapter = DateValueAdapter,
        wishTypeAdapter = EnumColumnAdapter<PreferenceType>(),
        wishStateAdapter = EnumColumnAdapter<DownloadStatus>(),
        doneDateAdapter = DateValueAdapter,
        otherInterestedUsersAdapter = SubscriptionsAdapter
    )
)
