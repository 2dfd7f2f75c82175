/*
 * Reads and writes the deviceEntity table through the driver. getDevice wraps getDeviceMapped to
 * build DeviceEntity values, and insert notifies listeners on deviceEntity so live device queries
 * run again.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

class DeviceEntityQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    public fun getDevice(): Query<DeviceEntity> = getDeviceMapped { guid, description,
            firebaseMessagingToken ->
        DeviceEntity(
        guid,
        description,
        firebaseMessagingToken
        )
    }

    /**
     * LIMIT 1 returns at most one row. The !! calls make guid and description throw if null, while
     * column 2 passes a null token through unchanged.
     */
    public fun <T : Any> getDeviceMapped(mapper: (guid: String, description: String,
            firebaseMessagingToken: String?) -> T): Query<T> = Query(1705861093,
            arrayOf("deviceEntity"), driver, "DeviceEntity.sq", "get",
            """SELECT * FROM deviceEntity LIMIT 1""") { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)
        )
    }

    /**
     * Binds the three fields in placeholder order, including a possibly null token; on a key
     * conflict the old row is replaced.
     */
    public fun insert(deviceEntity: DeviceEntity) {
        driver.execute(1320416202, """INSERT OR REPLACE INTO deviceEntity(
            |    guid,
            |    description,
            |    firebaseMessagingToken
            |) VALUES (?, ?, ?)""".trimMargin(), 3) {
            var parameterIndex = 0
            bindString(parameterIndex++, deviceEntity.guid)
            bindString(parameterIndex++, deviceEntity.description)
            bindString(parameterIndex++, deviceEntity.firebaseMessagingToken)
        }
        notifyQueries(1320416202) { emit ->
            emit("deviceEntity")
        }
    }
}
