package app.database

import app.cash.sqldelight.ColumnAdapter
import bk.i_2

public data class PasswordResetRequestEntity(
  public val requestCode: String,
  public val username: String,
  public val passwordHash: String,
  public val created: i_2,
) {
  /**
   * created is stored as text through createdAdapter.
   */
  public class PasswordResetRequestEntityAdapter(
    public val createdAdapter: ColumnAdapter<i_2, String>,
  )
}
