/*
 * Inserts, deletes and lists passwordResetRequestEntity rows, encoding created through the adapter
 * on insert and decoding it on read. Each write notifies listeners on this table. The Query from
 * selectAll watches the same table name, so it re-runs after any write.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import kotlinx.datetime.Instant

public class PasswordResetRequestQueries public constructor(
  driver: SqlDriver,
  private val passwordResetRequestEntityAdapter:
      PasswordResetRequestEntity.PasswordResetRequestEntityAdapter,
) : TransacterImpl(driver) {
  public fun deleteByRequestCode(requestCode: String): Unit {
    driver.execute(-996396956, """DELETE FROM passwordResetRequestEntity WHERE requestCode = ?""",
        1) {
          bindString(0, requestCode)
        }
    notifyQueries(-996396956) { emit ->
      emit("passwordResetRequestEntity")
    }
  }

  public fun deleteAllExcept(requestCode: Collection<String>) {
    // Builds one placeholder per code, e.g. three codes give "(?, ?, ?)".
    val requestCodeIndexes = createArguments(count = requestCode.size)
    // The identifier is null because the SQL text changes with the number of codes.
    driver.execute(null, "DELETE FROM passwordResetRequestEntity WHERE requestCode NOT IN $requestCodeIndexes",
        requestCode.size) {
      // Bind indexes are 0-based and follow the collection's iteration order, one per placeholder.
      requestCode.forEachIndexed { index, code ->
        bindString(index, code)
      }
    }
    // Unlike the execute call, notification uses a fixed identifier.
    notifyQueries(-1758255866) { emit ->
      emit("passwordResetRequestEntity")
    }
  }

  public fun insert(passwordResetRequestEntity: PasswordResetRequestEntity): Unit {
    driver.execute(-2136226193, """INSERT OR REPLACE INTO passwordResetRequestEntity(
    requestCode,
    username,
    passwordHash,
    created
) VALUES (?, ?, ?, ?)""", 4) {
          bindString(0, passwordResetRequestEntity.requestCode)
          bindString(1, passwordResetRequestEntity.username)
          bindString(2, passwordResetRequestEntity.passwordHash)
          bindString(3,
              passwordResetRequestEntityAdapter.createdAdapter.encode(passwordResetRequestEntity.created))
        }
    notifyQueries(-2136226193) { emit ->
      emit("passwordResetRequestEntity")
    }
  }

  public fun <T : Any> selectAll(mapper: (
    requestCode: String,
    username: String,
    passwordHash: String,
    created: Instant,
  ) -> T): Query<T> = Query(1179431823, arrayOf("passwordResetRequestEntity"), driver,
      "PasswordResetRequestEntity.sq", "selectAll", """SELECT * FROM passwordResetRequestEntity ORDER BY created DESC""") {
      // Columns are read by position in table order: requestCode, username, passwordHash, created.
      cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      passwordResetRequestEntityAdapter.createdAdapter.decode(cursor.getString(3)!!)
    )
  }
}
