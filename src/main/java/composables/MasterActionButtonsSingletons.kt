package composables

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import e0.a_2
import g0.b_2
import g0.e_2
import g0.g_2
import app.i18n.StringResources

/**
 * Label and icon content of the master action buttons, one pair per approval state.
 */
internal object MasterActionButtonsSingletons {
    /**
     * Each lambda is created once in this object, so every composition gets the same instance.
     */
    val approvedText: @Composable () -> Unit = {
        Text(StringResources.getString("approvalStateApproved"))
    }

    /**
     * No content description, so accessibility treats the icon as decorative and the paired text
     * names the state.
     */
    val approvedIcon: @Composable () -> Unit = {
        Icon(e_2.a(a_2.b_2.a), contentDescription = null)
    }

    val waitingForApprovalText: @Composable () -> Unit = {
        Text(StringResources.getString("approvalStateWaitingForApproval"))
    }

    val waitingForApprovalIcon: @Composable () -> Unit = {
        Icon(g_2.a(a_2.b_2.a), contentDescription = null)
    }

    val deniedText: @Composable () -> Unit = {
        Text(StringResources.getString("approvalStateDenied"))
    }

    val deniedIcon: @Composable () -> Unit = {
        Icon(b_2.a(a_2.b_2.a), contentDescription = null)
    }
}
