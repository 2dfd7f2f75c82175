/*
 * Gives each UserState a localized name by mapping it to a string key. The when has no else, so a
 * new state fails to compile until it gets a key here.
 */
package formatting

import app.i18n.StringResources
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState

/** The localized name of an approval state. */
val UserState.displayName: String
    get() = StringResources.getString(
        when (this) {
            UserState.WAITING_FOR_APPROVAL -> "approvalStateWaitingForApproval"
            UserState.APPROVED -> "approvalStateApproved"
            UserState.DENIED -> "approvalStateDenied"
        }
    )
