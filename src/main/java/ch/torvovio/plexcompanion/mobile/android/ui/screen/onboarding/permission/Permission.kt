/*
 * Lists the permissions that onboarding requests and gives each its localized title and
 * description. Both when expressions have no else, so adding a Permission entry fails to compile
 * until it gets both string keys here.
 */
package ch.torvovio.plexcompanion.mobile.android.ui.screen.onboarding.permission

import android.Manifest
import app.i18n.StringResources

/** A permission the onboarding asks for, with its Android permission name. */
enum class Permission(val permission: String) {
    NOTIFICATION(Manifest.permission.POST_NOTIFICATIONS),
}

fun permissionTitle(permission: Permission): String = when (permission) {
    Permission.NOTIFICATION -> StringResources.getString("notificationPermissionRequestTitle")
}

fun permissionDescription(permission: Permission): String = when (permission) {
    Permission.NOTIFICATION -> StringResources.getString("notificationPermissionRequestMessage")
}
