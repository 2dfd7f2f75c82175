/*
 * Holds the button label for the password-reset success screen as a reusable composable lambda.
 */
package passwordresetsuccess

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.i18n.StringResources

internal object SuccessComposables {
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(StringResources.getString("passwordResetSuccessReturnToLoginButton"))
    }
}
