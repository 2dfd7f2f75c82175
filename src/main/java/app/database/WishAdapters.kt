/*
 * Bundles SQLDelight column adapters that convert a wish's dates, type, download state and
 * interested-user set to and from String columns.
 */
package app.database

import app.model.DownloadStatus
import app.model.PreferenceType
import kotlinx.datetime.Instant
import app.cash.sqldelight.ColumnAdapter

class WishAdapters(
    val wishDateAdapter: ColumnAdapter<Instant, String>,
    val wishTypeAdapter: ColumnAdapter<PreferenceType, String>,
    val wishStateAdapter: ColumnAdapter<DownloadStatus, String>,
    val doneDateAdapter: ColumnAdapter<Instant, String>,
    val otherInterestedUsersAdapter: ColumnAdapter<Set<String>, String>,
)
