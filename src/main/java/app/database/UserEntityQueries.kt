/*
 * Reads user rows joined with media fields from the UserView view and writes the userEntity table
 * through a SqlDriver, using the supplied adapters to convert stored strings and longs into domain
 * types. Each read has an overload that builds UserView and a generic overload that takes a
 * mapper, and both decode the same fifteen columns by position. Writes run SQL directly and then
 * call notifyQueries with "userEntity", which makes live queries that listen on that table run
 * again. Reads listen on both userEntity and mediaThumbnailEntity, so a change to either table
 * refreshes them.
 */
package app.database

import app.cash.sqldelight.db.SqlCursor as Cursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.Query
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.TransacterImpl
import kotlinx.datetime.Instant
import app.model.MediaType
import app.model.UserRole
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState
import kotlinx.datetime.LocalDate

/**
 * userEntityAdapter decodes the user columns, and mediaThumbnailEntityAdapter decodes the media
 * type and release date columns that come from the view. TransacterImpl provides transaction and
 * notifyQueries.
 */
public class UserEntityQueries(
  driver: SqlDriver,
  private val userEntityAdapter: UserAdapters,
  private val mediaThumbnailEntityAdapter: MediaThumbnailEntity.MediaThumbnailEntityAdapter,
) : TransacterImpl(driver) {
  /**
   * Passes each decoded row straight into UserView in column order, with rows sorted by name.
   */
  public fun selectAll(): Query<UserView> = selectAll { username, passwordHash, name, familyName,
      joinDate, wishCount, userType, mediaTmdbId, mediaTitle, mediaIsOnline, mediaType,
      mediaReleaseDate, mediaPosterPath, isMinimal, userState ->
    UserView(
      username,
      passwordHash,
      name,
      familyName,
      joinDate,
      wishCount,
      userType,
      mediaTmdbId,
      mediaTitle,
      mediaIsOnline,
      mediaType,
      mediaReleaseDate,
      mediaPosterPath,
      isMinimal,
      userState,
    )
  }

  /**
   * Columns are read by index 0 to 14, so with SELECT * the mapping depends on the column order of
   * UserView. Columns unwrapped with !! throw NullPointerException if the stored value is null.
   * Media columns 7 to 12 may be null, for example for a user without a media row, and the type
   * and date adapters run only on non-null values. Column 9 passes a null Boolean through. The
   * wish count is read as a Long and narrowed to Int by its adapter.
   */
  public fun <T : Any> selectAll(mapper: (
    username: String,
    passwordHash: String,
    name: String?,
    familyName: String?,
    joinDate: Instant,
    wishCount: Int,
    userType: UserRole,
    mediaTmdbId: String?,
    mediaTitle: String?,
    mediaIsOnline: Boolean?,
    mediaType: MediaType?,
    mediaReleaseDate: LocalDate?,
    mediaPosterPath: String?,
    isMinimal: Boolean,
    userState: UserState,
  ) -> T): Query<T> = Query(-895175105, arrayOf("userEntity", "mediaThumbnailEntity"), driver, "UserEntity.sq",
      "selectAll", "SELECT * FROM UserView ORDER BY name") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      userEntityAdapter.joinDateAdapter.decode(cursor.getString(4)!!),
      userEntityAdapter.wishCountAdapter.decode(cursor.getLong(5)!!),
      userEntityAdapter.userTypeAdapter.decode(cursor.getString(6)!!),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getBoolean(9),
      cursor.getString(10)?.let {  mediaThumbnailEntityAdapter.mediaTypeAdapter.decode(it) },
      cursor.getString(11)?.let {  mediaThumbnailEntityAdapter.releaseDateAdapter.decode(it) },
      cursor.getString(12),
      cursor.getBoolean(13)!!,
      userEntityAdapter.userStateAdapter.decode(cursor.getString(14)!!)
    )
  }

  /**
   * The lambda names its first parameter username_ so that it does not shadow the function's
   * username argument.
   */
  public fun selectUserByUsername(username: String): Query<UserView> = selectUserByUsername(username)
      { username_, passwordHash, name, familyName, joinDate, wishCount, userType, mediaTmdbId,
      mediaTitle, mediaIsOnline, mediaType, mediaReleaseDate, mediaPosterPath, isMinimal,
      userState ->
    UserView(
      username_,
      passwordHash,
      name,
      familyName,
      joinDate,
      wishCount,
      userType,
      mediaTmdbId,
      mediaTitle,
      mediaIsOnline,
      mediaType,
      mediaReleaseDate,
      mediaPosterPath,
      isMinimal,
      userState,
    )
  }

  /**
   * Uses SelectUserByUsernameQuery so that the username is bound again each time the query runs or
   * refreshes. The result may contain zero rows.
   */
  public fun <T : Any> selectUserByUsername(username: String, mapper: (
    username: String,
    passwordHash: String,
    name: String?,
    familyName: String?,
    joinDate: Instant,
    wishCount: Int,
    userType: UserRole,
    mediaTmdbId: String?,
    mediaTitle: String?,
    mediaIsOnline: Boolean?,
    mediaType: MediaType?,
    mediaReleaseDate: LocalDate?,
    mediaPosterPath: String?,
    isMinimal: Boolean,
    userState: UserState,
  ) -> T): Query<T> = SelectUserByUsernameQuery(username) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2),
      cursor.getString(3),
      userEntityAdapter.joinDateAdapter.decode(cursor.getString(4)!!),
      userEntityAdapter.wishCountAdapter.decode(cursor.getLong(5)!!),
      userEntityAdapter.userTypeAdapter.decode(cursor.getString(6)!!),
      cursor.getString(7),
      cursor.getString(8),
      cursor.getBoolean(9),
      cursor.getString(10)?.let {  mediaThumbnailEntityAdapter.mediaTypeAdapter.decode(it) },
      cursor.getString(11)?.let {  mediaThumbnailEntityAdapter.releaseDateAdapter.decode(it) },
      cursor.getString(12),
      cursor.getBoolean(13)!!,
      userEntityAdapter.userStateAdapter.decode(cursor.getString(14)!!)
    )
  }

  /**
   * Changes only the state column. If no row matches the username, nothing is updated, but
   * listeners are still notified.
   */
  public fun updateUserState(userState: UserState, username: String) {
    driver.execute(473190519, """UPDATE userEntity SET userState = ? WHERE username = ?""", 2) {
      bindString(0, userEntityAdapter.userStateAdapter.encode(userState))
      bindString(1, username)
    }
    // Emits only "userEntity", which is enough to refresh both select queries because they listen
    // on that table.
    notifyQueries(473190519) { emit ->
      emit("userEntity")
    }
  }

  /**
   * Runs an update and then an insert-or-ignore in one transaction. For an existing username, the
   * UPDATE rewrites the row, and the INSERT is ignored if a constraint on username rejects it. For
   * a new username, the UPDATE matches zero rows and the INSERT creates the row.
   */
  public fun upsertUser(
    passwordHash: String,
    name: String?,
    familyName: String?,
    joinDate: Instant,
    wishCount: Int,
    userType: UserRole,
    subscriptions: Set<String>,
    isMinimal: Boolean,
    userState: UserState,
    username: String,
  ): Unit = transaction {
    driver.execute(1366518438, """
        |UPDATE userEntity
        |    SET passwordHash = ?,
        |        name = ?,
        |        familyName = ?,
        |        joinDate = ?,
        |        wishCount = ?,
        |        userType = ?,
        |        subscriptions = ?,
        |        isMinimal = ?,
        |        userState = ?
        |    WHERE username = ?
        """.trimMargin(), 10) {
      // Bind indexes are zero-based and follow the SET order, with username last for the WHERE
      // clause.
      bindString(0, passwordHash)
      bindString(1, name)
      bindString(2, familyName)
      bindString(3, userEntityAdapter.joinDateAdapter.encode(joinDate))
      bindLong(4, userEntityAdapter.wishCountAdapter.encode(wishCount))
      bindString(5, userEntityAdapter.userTypeAdapter.encode(userType))
      // The adapter turns the subscriptions set into one string. This column is not among the
      // fifteen that the selects decode.
      bindString(6, userEntityAdapter.subscriptionsAdapter.encode(subscriptions))
      bindBoolean(7, isMinimal)
      bindString(8, userEntityAdapter.userStateAdapter.encode(userState))
      bindString(9, username)
    }
    driver.execute(1366518439, """
        |INSERT OR IGNORE INTO userEntity(
        |        username,
        |        passwordHash,
        |        name,
        |        familyName,
        |        joinDate,
        |        wishCount,
        |        userType,
        |        subscriptions,
        |        isMinimal,
        |        userState
        |    ) VALUES (
        |        ?,
        |        ?,
        |        ?,
        |        ?,
        |        ?,
        |        ?,
        |        ?,
        |        ?,
        |        ?,
        |        ?
        |    )
        """.trimMargin(), 10) {
      // Here username comes first, so each other value sits one index later than in the UPDATE.
      bindString(0, username)
      bindString(1, passwordHash)
      bindString(2, name)
      bindString(3, familyName)
      bindString(4, userEntityAdapter.joinDateAdapter.encode(joinDate))
      bindLong(5, userEntityAdapter.wishCountAdapter.encode(wishCount))
      bindString(6, userEntityAdapter.userTypeAdapter.encode(userType))
      bindString(7, userEntityAdapter.subscriptionsAdapter.encode(subscriptions))
      bindBoolean(8, isMinimal)
      bindString(9, userEntityAdapter.userStateAdapter.encode(userState))
    }
  }.also {
    // Because this runs through also, after the transaction block, one notification covers both
    // statements.
    notifyQueries(-1120364491) { emit ->
      emit("userEntity")
    }
  }

  /**
   * Keeps the username so that execute can bind it again on every run, and registers listeners on
   * both tables behind the view.
   */
  private inner class SelectUserByUsernameQuery<out T : Any>(
    public val username: String,
    mapper: (Cursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("userEntity", "mediaThumbnailEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("userEntity", "mediaThumbnailEntity", listener = listener)
    }

    /**
     * The integer identifier lets the driver reuse the prepared statement, and the single
     * parameter is bound at index 0.
     */
    override fun <R> execute(mapper: (Cursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1565904154, """SELECT * FROM UserView WHERE username = ?""", mapper, 1) {
      bindString(0, username)
    }

    /**
     * Gives the source file and the query label for readable debug output.
     */
    override fun toString(): String = "UserEntity.sq:selectUserByUsername"
  }
}
