/*
 * Holds one password reset request row; its nested adapter carries the converter that stores the
 * created Instant as a String.
 */
package app.database

import app.cash.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

public data class PasswordResetRequestEntity(
  public val requestCode: String,
  public val username: String,
  public val passwordHash: String,
  public val created: Instant,
) {
  public class PasswordResetRequestEntityAdapter(
    public val createdAdapter: ColumnAdapter<Instant, String>,
  )
}
