/*
 * Hands AppDatabase a lambda that creates an Android SQLite driver on the file "app.db" with
 * Database.schema.
 */
package database

import android.content.Context
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.database.AppDatabase
import app.database.Database

object AppDatabaseModule {
    @JvmStatic
    fun provideAppDatabase(context: Context) = AppDatabase { AndroidSqliteDriver(Database.schema, context, "app.db") }
}
