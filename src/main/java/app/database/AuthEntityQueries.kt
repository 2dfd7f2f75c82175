/*
 * Runs the SQL for the authEntity table through the driver. After each write it notifies listeners
 * on authEntity, so any live Query built from get or getMapped runs again.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class AuthEntityQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    public fun deleteAll() {
        driver.execute(-2144232306, """DELETE FROM authEntity""", 0)
        notifyQueries(-2144232306) { emit ->
            emit("authEntity")
        }
    }

    public fun `get`(): Query<AuthEntity> = getMapped { accessToken, refreshToken ->
        AuthEntity(
        accessToken,
        refreshToken
        )
    }

    /**
     * LIMIT 1 yields at most one row, and the !! calls throw if either column is null.
     */
    public fun <T : Any> getMapped(mapper: (accessToken: String, refreshToken: String) -> T):
        Query<T> = Query(346659667, arrayOf("authEntity"), driver, "AuthEntity.sq", "get",
            """SELECT * FROM authEntity LIMIT 1""") { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!
        )
    }

    /**
     * INSERT OR REPLACE replaces any existing row that conflicts on a unique or primary key,
     * rather than failing.
     */
    public fun insert(authEntity: AuthEntity) {
        driver.execute(-1992566372, """INSERT OR REPLACE INTO authEntity(
            |    accessToken,
            |    refreshToken
            |) VALUES (?, ?)""".trimMargin(), 2) {
            var parameterIndex = 0
            bindString(parameterIndex++, authEntity.accessToken)
            bindString(parameterIndex++, authEntity.refreshToken)
        }
        notifyQueries(-1992566372) { emit ->
            emit("authEntity")
        }
    }

    /**
     * With no WHERE clause, every row gets the new token, and an empty table is left unchanged.
     */
    public fun updateAccessToken(accessToken: String) {
        driver.execute(-2013534295, """UPDATE authEntity SET accessToken = ?""", 1) {
            var parameterIndex = 0
            bindString(parameterIndex++, accessToken)
        }
        notifyQueries(-2013534295) { emit ->
            emit("authEntity")
        }
    }
}
