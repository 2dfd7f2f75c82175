/*
 * Holds the two button labels of a password reset request row as composable lambdas, each text
 * looked up by key.
 */
package composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.i18n.StringResources

/**
 * Button labels of a password reset request row.
 */
internal object PasswordResetRequestRowSingletons {
    /**
     * The RowScope receiver lets this lambda serve as the content of a Material Button, whose
     * content slot is RowScope-scoped.
     */
    val approveButtonContent: @Composable RowScope.() -> Unit = {
        Text(StringResources.getString("passwordResetApproveButton"))
    }

    val deleteButtonContent: @Composable RowScope.() -> Unit = {
        Text(StringResources.getString("passwordResetDeleteButton"))
    }
}
