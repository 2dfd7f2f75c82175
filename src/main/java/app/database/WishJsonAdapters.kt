package app.database

import app.model.DownloadStatus
import app.model.PreferenceType
import bk.i_2
import i4.b_2

/**
 * Each member pairs the type of one WishView field with String. That covers every WishView field
 * that is not already a plain String.
 */
class WishJsonAdapters(
    val wishDateAdapter: b_2<i_2, String>,
    val wishTypeAdapter: b_2<PreferenceType, String>,
    val wishStateAdapter: b_2<DownloadStatus, String>,
    val doneDateAdapter: b_2<i_2, String>,
    val otherInterestedUsersAdapter: b_2<Set<String>, String>,
)
