/*
 * Renders a user's profile details as a full-width column of labeled rows. Each label is looked up
 * from string resources by key, and each value is turned into text before it reaches
 * UserInfoField.
 */
package app.ui.profile

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.i18n.StringResources
import app.model.UserRole
import app.theme.dimensions as padding

/**
 * The horizontal inset is the medium value from theme dimensions, which is imported under the name
 * padding.
 */
@Composable
fun UserInfoBlock(
    username: String,
    firstName: String,
    lastName: String,
    userType: UserRole,
    wishCount: Int,
) = Column(
    modifier = Modifier.fillMaxWidth().padding(horizontal = padding.medium),
    horizontalAlignment = Alignment.Start
) {
    UserInfoField(
        key = StringResources.getString("userScreenUsernameLabel"),
        value = username
    )
    UserInfoField(
        key = StringResources.getString("userScreenFirstNameLabel"),
        value = firstName
    )
    UserInfoField(
        key = StringResources.getString("userScreenLastNameLabel"),
        value = lastName
    )
    // The role appears as its enum constant name, so it is not localized.
    UserInfoField(
        key = StringResources.getString("userScreenUserTypeLabel"),
        value = userType.name
    )
    // The count is shown through toString, so 3 appears as "3".
    UserInfoField(
        key = StringResources.getString("userScreenWishCountLabel"),
        value = wishCount.toString()
    )
}
