/*
 * Three serializable states held in User.userState; kotlinx encodes each one by its name.
 */
package ch.torvovio.plexcompanion.mobile.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
enum class UserState {
    WAITING_FOR_APPROVAL,
    APPROVED,
    DENIED
}
