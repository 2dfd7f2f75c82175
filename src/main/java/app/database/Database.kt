/*
 * Declares the database's whole set of query groups behind one Transacter, so calls on any of them
 * can share its transaction methods. The companion builds the schema and a live instance through
 * extension functions on the Database class. create needs the driver plus the column adapters that
 * turn typed fields into stored strings and back.
 */
package app.database

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.database2.createDatabase
import app.database2.schema

public interface Database : Transacter {
  public val deviceEntityQueries: DeviceEntityQueries

  public val passwordResetRequestQueries: PasswordResetRequestQueries

  public val userEntityQueries: UserEntityQueries

  public val popularSeriesQueries: PopularSeriesQueries

  public val authEntityQueries: AuthEntityQueries

  public val popularMoviesQueries: PopularMoviesQueries

  public val nowPlayingQueries: NowPlayingQueries

  public val mediaThumbnailQueries: MediaThumbnailQueries

  public val wishQueries: WishQueries

  public val homeListsQueries: HomeListsQueries

  public companion object {
    /**
     * A getter, so the schema is fetched again on every access rather than kept in a field.
     */
    public val schema: SqlSchema<QueryResult.Value<Unit>>
      get() = Database::class.schema()

    /**
     * Each adapter passed here goes into createDatabase; the query classes shown take such
     * adapters in their constructors to encode and decode typed columns.
     */
    public fun create(
      driver: SqlDriver,
      mediaThumbnailEntityAdapter: MediaThumbnailEntity.MediaThumbnailEntityAdapter,
      passwordResetRequestEntityAdapter:
          PasswordResetRequestEntity.PasswordResetRequestEntityAdapter,
      userEntityAdapter: UserAdapters,
      wishEntityAdapter: WishAdapters,
    ): Database = Database::class.createDatabase(driver, mediaThumbnailEntityAdapter,
        passwordResetRequestEntityAdapter, userEntityAdapter, wishEntityAdapter)
  }
}
