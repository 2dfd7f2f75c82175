/*
 * Holds the label and icon content of the three approval states as composable lambdas. Labels are
 * looked up in StringResources by key, and icons are outlined Material icons. Each lambda lives
 * once in the object, so the same instance is reused on every recomposition.
 */
package composables

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material.icons.outlined.HourglassEmpty
import app.i18n.StringResources

/**
 * Label and icon content of the master action buttons, one pair per approval state.
 */
internal object MasterActionButtonsSingletons {
    val approvedText: @Composable () -> Unit = {
        Text(StringResources.getString("approvalStateApproved"))
    }

    /**
     * With a null content description, accessibility services get nothing from this icon. Only the
     * matching text lambda carries the state in words.
     */
    val approvedIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Done, contentDescription = null)
    }

    val waitingForApprovalText: @Composable () -> Unit = {
        Text(StringResources.getString("approvalStateWaitingForApproval"))
    }

    val waitingForApprovalIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.HourglassEmpty, contentDescription = null)
    }

    val deniedText: @Composable () -> Unit = {
        Text(StringResources.getString("approvalStateDenied"))
    }

    val deniedIcon: @Composable () -> Unit = {
        Icon(Icons.Outlined.Block, contentDescription = null)
    }
}
