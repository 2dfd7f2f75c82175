/*
 * Shows the wish attached to a media item as four label and value rows: who placed it, wish type,
 * wish date and wish state, with a faint divider below. Every label and value is looked up in
 * StringResources by key, and a missing field falls back to the "unknown" string. The viewer's
 * role and username are read from composition locals, so a caller higher up must provide
 * LocalUserRole and LocalUsername.
 */
package app.ixlevel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaDetail

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime

import app.navigation.LocalUsername as LocalUserName
import app.navigation.LocalUserRole
import app.i18n.StringResources
import app.model.DownloadStatus
import app.model.PreferenceType
import app.model.UserRole

@Composable
fun WishDetails(
    mediaDetail: MediaDetail,
    modifier: Modifier = Modifier
) {
    // Nothing is drawn when wishedByName is null, so media without a wish takes up no space here.
    if (mediaDetail.wishedByName != null) {
        // The role is compared with >= further down, so ADMIN and any role ordered after it count
        // as privileged.
        val userRole = LocalUserRole.current
        val userName = LocalUserName.current

        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The username branch is taken for privileged viewers and for the wish's own author.
            // The display-name branch is taken for everyone else.
            DetailRow(
                key = StringResources.getString("detailScreenWishContainerPlacedByLabel"),
                // Admins and the user who placed the wish see the requester, everyone else sees who placed it
                value = if (userRole >= UserRole.ADMIN || userName == mediaDetail.wishedByUsername) {
                  // In Kotlin, null == null is true. A missing local username therefore matches a
                  // missing wishedByUsername, takes this branch, and shows "unknown".
                  mediaDetail.wishedByUsername ?: StringResources.getString("unknown")
                } else {
                  // The outer null check on wishedByName already passed, so this fallback only
                  // matters if the value reads as null here.
                  mediaDetail.wishedByName ?: StringResources.getString("unknown")
                }
            )
            DetailRow(
                key = StringResources.getString("detailScreenWishContainerWishTypeLabel"),
                value = when (mediaDetail.wishType) {
                    // Used as an expression, this when must cover every PreferenceType value plus
                    // null. A new value needs its own branch here. The QUALITY and LANGUAGE rows
                    // reuse the "wishAction" strings rather than "wishType" ones.
                    PreferenceType.REQUEST -> StringResources.getString("wishTypeRequest")
                    PreferenceType.QUALITY -> StringResources.getString("wishActionQuality")
                    PreferenceType.LANGUAGE -> StringResources.getString("wishActionLanguage")
                    null -> StringResources.getString("unknown")
                }
            )
            // The wish instant is moved into the device's time zone before the date is taken. As a
            // result, an instant late in the UTC day can show as the next day on a device ahead of
            // UTC. The date is then formatted in the locale's short style.
            DetailRow(
                key = StringResources.getString("detailScreenWishContainerDateLabel"),
                value = mediaDetail.wishDate?.toLocalDateTime(TimeZone.currentSystemDefault())?.date?.toJavaLocalDate()?.format(DateTimeFormatter.ofLocalizedDate(
                  FormatStyle.SHORT)) ?: StringResources.getString("unknown")
            )
            DetailRow(
                key = StringResources.getString("detailScreenWishContainerWishStateLabel"),
                value = when(mediaDetail.wishState) {
                    // PENDING and QUEUED both show the same pending text, so the user cannot tell
                    // them apart.
                    DownloadStatus.PENDING,
                    DownloadStatus.QUEUED -> StringResources.getString("wishStatePending")
                    DownloadStatus.DONE -> StringResources.getString("wishStateDone")
                    DownloadStatus.UNAVAILABLE -> StringResources.getString("wishStateUnavailable")
                    DownloadStatus.NOT_YET_AVAILABLE -> StringResources.getString("wishStateNotYetAvailable")
                    null -> StringResources.getString("unknown")
                }
            )
            // The divider is onSurface at 12% opacity, so it follows the theme's light or dark
            // colors.
            Divider(
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
            )
        }
    }
}
