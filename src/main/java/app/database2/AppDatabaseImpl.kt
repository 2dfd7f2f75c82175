/*
 * Provides the SQLite-backed implementation of Database: the class wires one query object per
 * table or view to a shared SqlDriver and type adapters, while its nested Schema builds the
 * version 4 layout or upgrades an older one. Callers never see the private class directly. They
 * obtain the schema and the instance through the two KClass<Database> extension functions at the
 * end. The schema must be created or migrated on the driver before any query object is used, since
 * every query reads the tables and views that Schema defines.
 */
package app.database2

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.database.AuthEntityQueries
import app.database.Database
import app.database.DeviceEntityQueries
import app.database.HomeListsQueries
import app.database.MediaThumbnailEntity
import app.database.MediaThumbnailQueries
import app.database.NowPlayingQueries
import app.database.PasswordResetRequestEntity
import app.database.PasswordResetRequestQueries
import app.database.PopularMoviesQueries
import app.database.PopularSeriesQueries
import app.database.UserAdapters
import app.database.UserEntityQueries
import app.database.WishAdapters
import app.database.WishQueries
import kotlin.reflect.KClass

/**
 * Private, so the createDatabase extension below is its only constructor path. It receives the
 * driver and four column adapters and hands each to the query classes whose tables or views need
 * them.
 */
private class AppDatabaseImpl(
    driver: SqlDriver,
    mediaThumbnailEntityAdapter: MediaThumbnailEntity.MediaThumbnailEntityAdapter,
    passwordResetRequestEntityAdapter: PasswordResetRequestEntity.PasswordResetRequestEntityAdapter,
    userEntityAdapter: UserAdapters,
    wishEntityAdapter: WishAdapters,
) : TransacterImpl(driver), Database {
  /**
   * Every query object is built from the same driver that is given to TransacterImpl, so
   * statements from different query classes run against the same database.
   */
  override val authEntityQueries: AuthEntityQueries = AuthEntityQueries(driver)

  override val deviceEntityQueries: DeviceEntityQueries = DeviceEntityQueries(driver)

  /**
   * The one mediaThumbnailEntityAdapter instance is shared by six query objects, including this
   * one. A change to how thumbnail columns are mapped therefore affects home lists, now playing,
   * popular lists, users and wishes together.
   */
  override val homeListsQueries: HomeListsQueries =
      HomeListsQueries(driver, mediaThumbnailEntityAdapter)

  override val mediaThumbnailQueries: MediaThumbnailQueries =
      MediaThumbnailQueries(driver, mediaThumbnailEntityAdapter)

  override val nowPlayingQueries: NowPlayingQueries =
      NowPlayingQueries(driver, mediaThumbnailEntityAdapter)

  override val passwordResetRequestQueries: PasswordResetRequestQueries =
      PasswordResetRequestQueries(driver, passwordResetRequestEntityAdapter)

  override val popularMoviesQueries: PopularMoviesQueries =
      PopularMoviesQueries(driver, mediaThumbnailEntityAdapter)

  override val popularSeriesQueries: PopularSeriesQueries =
      PopularSeriesQueries(driver, mediaThumbnailEntityAdapter)

  /**
   * Takes both the user adapter and the thumbnail adapter, because UserView rows carry a user's
   * columns plus the columns of a joined thumbnail.
   */
  override val userEntityQueries: UserEntityQueries =
      UserEntityQueries(driver, userEntityAdapter, mediaThumbnailEntityAdapter)

  /**
   * Takes both the wish adapter and the thumbnail adapter for the same reason: WishView rows
   * combine wish columns with the matching thumbnail's columns.
   */
  override val wishQueries: WishQueries =
      WishQueries(driver, wishEntityAdapter, mediaThumbnailEntityAdapter)

  /**
   * Describes the database layout at version 4. create builds that layout directly on an empty
   * database, and migrate brings an older one forward step by step.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Must match the highest step handled in migrate. A database created by create is already at
    // this version and needs no migration.
    override val version: Long
      get() = 4

    // Runs one statement per table and then one per view, returning QueryResult.Unit once all of
    // them have executed. The views are the final statements, after every table they select from.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // authEntity has no primary key, so nothing here stops more than one token row from being
      // stored.
      driver.execute(
          identifier = null,
          sql = """
              |CREATE TABLE authEntity (
              |    accessToken TEXT NOT NULL,
              |    refreshToken TEXT NOT NULL
              |)
              """.trimMargin(), parameters = 0)
      driver.execute(
          identifier = null,
          sql = """
              |CREATE TABLE deviceEntity (
              |    guid TEXT PRIMARY KEY NOT NULL,
              |    description TEXT NOT NULL,
              |    firebaseMessagingToken TEXT
              |)
              """.trimMargin(), parameters = 0)
      // tmdbId is the key that nowPlaying, popularMovies, popularSeries, the wish tables and the
      // views all join on.
      driver.execute(
          identifier = null,
          sql = """
              |CREATE TABLE mediaThumbnailEntity (
              |    tmdbId TEXT PRIMARY KEY NOT NULL,
              |    title TEXT NOT NULL,
              |    isOnline INTEGER NOT NULL,
              |    mediaType TEXT NOT NULL,
              |    releaseDate TEXT NOT NULL,
              |    posterPath TEXT
              |)
              """.trimMargin(), parameters = 0)
      // nowPlaying, popularMovies and popularSeries each hold only a tmdbId. Titles, posters and
      // dates come from mediaThumbnailEntity through the foreign key and the HomeListsView join.
      driver.execute(
          identifier = null,
          sql = """
              |CREATE TABLE nowPlaying (
              |    tmdbId TEXT NOT NULL,
              |    FOREIGN KEY(tmdbId) REFERENCES mediaThumbnailEntity(tmdbId)
              |)
              """.trimMargin(), parameters = 0)
      // Keyed by requestCode, so inserting a second request with the same code fails on the
      // primary key.
      driver.execute(
          identifier = null,
          sql = """
              |CREATE TABLE passwordResetRequestEntity (
              |    requestCode TEXT PRIMARY KEY NOT NULL,
              |    username TEXT NOT NULL,
              |    passwordHash TEXT NOT NULL,
              |    created TEXT NOT NULL
              |)
              """.trimMargin(), parameters = 0)
      driver.execute(
          identifier = null,
          sql = """
              |CREATE TABLE popularMovies (
              |    tmdbId TEXT NOT NULL,
              |    FOREIGN KEY(tmdbId) REFERENCES mediaThumbnailEntity(tmdbId)
              |)
              """.trimMargin(), parameters = 0)
      driver.execute(
          identifier = null,
          sql = """
              |CREATE TABLE popularSeries (
              |    tmdbId TEXT NOT NULL,
              |    FOREIGN KEY(tmdbId) REFERENCES mediaThumbnailEntity(tmdbId)
              |)
              """.trimMargin(), parameters = 0)
      // subscriptions is plain text rather than a link table. UserView finds the subscribed
      // thumbnails by searching this text for each thumbnail's tmdbId.
      driver.execute(
          identifier = null,
          sql = """
              |CREATE TABLE userEntity (
              |    username TEXT PRIMARY KEY NOT NULL,
              |    passwordHash TEXT NOT NULL,
              |    name TEXT,
              |    familyName TEXT,
              |    joinDate TEXT NOT NULL,
              |    wishCount INTEGER NOT NULL,
              |    userType TEXT NOT NULL,
              |    subscriptions TEXT NOT NULL,
              |    isMinimal INTEGER NOT NULL,
              |    userState TEXT NOT NULL
              |)
              """.trimMargin(), parameters = 0)
      // A wish stores its thumbnail link in mediaThumbnailGuid, which WishView joins on.
      // HomeListsView instead joins wishes through tmdbId.
      driver.execute(
          identifier = null,
          sql = """
              |CREATE TABLE wishEntity (
              |    guid TEXT PRIMARY KEY NOT NULL,
              |    tmdbId TEXT NOT NULL,
              |    wishedByDisplayName TEXT NOT NULL,
              |    wishedByUsername TEXT NOT NULL,
              |    wishDate TEXT NOT NULL,
              |    wishType TEXT NOT NULL,
              |    wishState TEXT NOT NULL,
              |    deleted INTEGER NOT NULL,
              |    doneDate TEXT,
              |    mediaThumbnailGuid TEXT NOT NULL,
              |    otherInterestedUsers TEXT NOT NULL
              |)
              """.trimMargin(), parameters = 0)
      // Combines six lists into one result, each row tagged with a constant list name taken from a
      // one-row CTE. Chart rows reuse tmdbId as guid and have an empty username. Wish rows carry
      // the wish guid and wishedByUsername. LAST_ADDED keeps only wishes whose state is 'DONE'.
      // The inner join drops any row whose id has no thumbnail row. The final sort is by list
      // name, giving LAST_ADDED, NOW_PLAYING, POPULAR_MOVIES, POPULAR_SERIES, WISHES,
      // YOUR_LAST_WISHES.
      driver.execute(
          identifier = null,
          sql = """
              |CREATE VIEW HomeListsView AS
              |SELECT
              |    guid,
              |    mediaThumbnailEntity.tmdbId,
              |    mediaThumbnailEntity.title,
              |    mediaThumbnailEntity.isOnline,
              |    mediaThumbnailEntity.mediaType,
              |    mediaThumbnailEntity.releaseDate,
              |    mediaThumbnailEntity.posterPath,
              |    username,
              |    list
              |FROM (
              |    SELECT * FROM (SELECT nowPlaying.tmdbId AS id, nowPlaying.tmdbId AS guid, '' AS username, (WITH list(listName) AS (VALUES ('NOW_PLAYING')) SELECT * FROM list) AS list FROM nowPlaying LIMIT 20)
              |    UNION ALL SELECT * FROM (SELECT popularMovies.tmdbId AS id, popularMovies.tmdbId AS guid, '' AS username, (WITH list(listName) AS (VALUES ('POPULAR_MOVIES')) SELECT * FROM list) AS list FROM popularMovies LIMIT 20)
              |    UNION ALL  SELECT * FROM (SELECT popularSeries.tmdbId AS id, popularSeries.tmdbId AS guid, '' AS username, (WITH list(listName) AS (VALUES ('POPULAR_SERIES')) SELECT * FROM list) AS list FROM popularSeries LIMIT 20)
              |    UNION ALL  SELECT * FROM (SELECT wishEntity.tmdbId AS id, wishEntity.guid AS guid, wishEntity.wishedByUsername AS username, (WITH list(listName) AS (VALUES ('LAST_ADDED')) SELECT * FROM list) AS list FROM wishEntity WHERE wishEntity.wishState = 'DONE' ORDER BY wishEntity.wishDate DESC LIMIT 20)
              |    UNION ALL  SELECT * FROM (SELECT wishEntity.tmdbId AS id, wishEntity.guid AS guid, wishEntity.wishedByUsername AS username, (WITH list(listName) AS (VALUES ('YOUR_LAST_WISHES')) SELECT * FROM list) AS list FROM wishEntity WHERE wishEntity.deleted = 0 ORDER BY wishEntity.wishDate DESC)  -- no limit as we need to filter for username in the select query
              |    UNION ALL  SELECT * FROM (SELECT wishEntity.tmdbId AS id, wishEntity.guid AS guid, wishEntity.wishedByUsername AS username, (WITH list(listName) AS (VALUES ('WISHES')) SELECT * FROM list) AS list FROM wishEntity WHERE wishEntity.deleted = 0 ORDER BY wishEntity.wishDate DESC LIMIT 20)
              |)
              |INNER JOIN mediaThumbnailEntity AS mediaThumbnailEntity ON mediaThumbnailEntity.tmdbId = id ORDER BY list
              """.trimMargin(), parameters = 0)
      // The left join yields one row per subscribed thumbnail, found by a substring test. For
      // example, subscriptions "100,200" with thumbnails 100 and 200 present gives two rows for
      // the user. A user with no match still appears once, with all mediaThumbnailEntity_ columns
      // null. The subscriptions column itself is not selected.
      driver.execute(
          identifier = null,
          sql = """
              |CREATE VIEW UserView AS
              |SELECT
              |    userEntity.username,
              |    userEntity.passwordHash,
              |    userEntity.name,
              |    userEntity.familyName,
              |    userEntity.joinDate,
              |    userEntity.wishCount,
              |    userEntity.userType,
              |    mediaThumbnailEntity.tmdbId AS mediaThumbnailEntity_tmdbId,
              |    mediaThumbnailEntity.title AS mediaThumbnailEntity_title,
              |    mediaThumbnailEntity.isOnline AS mediaThumbnailEntity_isOnline,
              |    mediaThumbnailEntity.mediaType AS mediaThumbnailEntity_mediaType,
              |    mediaThumbnailEntity.releaseDate AS mediaThumbnailEntity_releaseDate,
              |    mediaThumbnailEntity.posterPath AS mediaThumbnailEntity_posterPath,
              |    userEntity.isMinimal,
              |    userEntity.userState
              |FROM userEntity AS userEntity
              |LEFT JOIN mediaThumbnailEntity AS mediaThumbnailEntity ON instr(userEntity.subscriptions, mediaThumbnailEntity.tmdbId) > 0
              """.trimMargin(), parameters = 0)
      // One row per wish, deleted wishes included. The thumbnail columns are null when no
      // thumbnail's tmdbId equals the wish's mediaThumbnailGuid. mediaThumbnailGuid itself is not
      // selected, only the joined thumbnail's fields.
      driver.execute(
          identifier = null,
          sql = """
              |CREATE VIEW WishView AS
              |SELECT
              |    wishEntity.guid,
              |    wishEntity.tmdbId,
              |    wishEntity.wishedByDisplayName,
              |    wishEntity.wishedByUsername,
              |    wishEntity.wishDate,
              |    wishEntity.wishType,
              |    wishEntity.wishState,
              |    wishEntity.deleted,
              |    wishEntity.doneDate,
              |    mediaThumbnailEntity.tmdbId AS mediaThumbnailEntity_tmdbId,
              |    mediaThumbnailEntity.title AS mediaThumbnailEntity_title,
              |    mediaThumbnailEntity.isOnline AS mediaThumbnailEntity_isOnline,
              |    mediaThumbnailEntity.mediaType AS mediaThumbnailEntity_mediaType,
              |    mediaThumbnailEntity.releaseDate AS mediaThumbnailEntity_releaseDate,
              |    mediaThumbnailEntity.posterPath AS mediaThumbnailEntity_posterPath,
              |    wishEntity.otherInterestedUsers
              |FROM wishEntity AS wishEntity
              |LEFT JOIN mediaThumbnailEntity AS mediaThumbnailEntity ON mediaThumbnailEntity.tmdbId = wishEntity.mediaThumbnailGuid
              """.trimMargin(), parameters = 0)
      // Reached only when every statement has executed. Any statement that throws stops create
      // before this line.
      return QueryResult.Unit
    }

    // Each block applies one version step when the range from oldVersion to newVersion crosses it,
    // so steps run in ascending order. For example, old 2 and new 4 skips the first block and runs
    // the second and third. Old 4 and new 4 runs nothing.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Step from version 1 to 2. Existing users get userState 'APPROVED' through the default,
      // which satisfies NOT NULL for rows that already exist.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(
            identifier = null,
            sql = """
                |ALTER TABLE userEntity ADD COLUMN userState TEXT NOT NULL DEFAULT 'APPROVED'
                """.trimMargin(), parameters = 0)
      }
      // Step from version 2 to 3. Existing wishes receive an empty otherInterestedUsers string, so
      // WishView can select the column for old rows.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(
            identifier = null,
            sql = """
                |ALTER TABLE wishEntity ADD COLUMN otherInterestedUsers TEXT NOT NULL DEFAULT ''
                """.trimMargin(), parameters = 0)
      }
      // Step from version 3 to 4 creates the three views with the same text that create uses. Any
      // later change to a view needs the same edit in both places, so that new and upgraded
      // databases stay alike.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(
            identifier = null,
            sql = """
                |CREATE VIEW UserView AS
                |SELECT
                |    userEntity.username,
                |    userEntity.passwordHash,
                |    userEntity.name,
                |    userEntity.familyName,
                |    userEntity.joinDate,
                |    userEntity.wishCount,
                |    userEntity.userType,
                |    mediaThumbnailEntity.tmdbId AS mediaThumbnailEntity_tmdbId,
                |    mediaThumbnailEntity.title AS mediaThumbnailEntity_title,
                |    mediaThumbnailEntity.isOnline AS mediaThumbnailEntity_isOnline,
                |    mediaThumbnailEntity.mediaType AS mediaThumbnailEntity_mediaType,
                |    mediaThumbnailEntity.releaseDate AS mediaThumbnailEntity_releaseDate,
                |    mediaThumbnailEntity.posterPath AS mediaThumbnailEntity_posterPath,
                |    userEntity.isMinimal,
                |    userEntity.userState
                |FROM userEntity AS userEntity
                |LEFT JOIN mediaThumbnailEntity AS mediaThumbnailEntity ON instr(userEntity.subscriptions, mediaThumbnailEntity.tmdbId) > 0
                """.trimMargin(), parameters = 0)
        driver.execute(
            identifier = null,
            sql = """
                |CREATE VIEW WishView AS
                |SELECT
                |    wishEntity.guid,
                |    wishEntity.tmdbId,
                |    wishEntity.wishedByDisplayName,
                |    wishEntity.wishedByUsername,
                |    wishEntity.wishDate,
                |    wishEntity.wishType,
                |    wishEntity.wishState,
                |    wishEntity.deleted,
                |    wishEntity.doneDate,
                |    mediaThumbnailEntity.tmdbId AS mediaThumbnailEntity_tmdbId,
                |    mediaThumbnailEntity.title AS mediaThumbnailEntity_title,
                |    mediaThumbnailEntity.isOnline AS mediaThumbnailEntity_isOnline,
                |    mediaThumbnailEntity.mediaType AS mediaThumbnailEntity_mediaType,
                |    mediaThumbnailEntity.releaseDate AS mediaThumbnailEntity_releaseDate,
                |    mediaThumbnailEntity.posterPath AS mediaThumbnailEntity_posterPath,
                |    wishEntity.otherInterestedUsers
                |FROM wishEntity AS wishEntity
                |LEFT JOIN mediaThumbnailEntity AS mediaThumbnailEntity ON mediaThumbnailEntity.tmdbId = wishEntity.mediaThumbnailGuid
                """.trimMargin(), parameters = 0)
        driver.execute(
            identifier = null,
            sql = """
                |CREATE VIEW HomeListsView AS
                |SELECT
                |    guid,
                |    mediaThumbnailEntity.tmdbId,
                |    mediaThumbnailEntity.title,
                |    mediaThumbnailEntity.isOnline,
                |    mediaThumbnailEntity.mediaType,
                |    mediaThumbnailEntity.releaseDate,
                |    mediaThumbnailEntity.posterPath,
                |    username,
                |    list
                |FROM (
                |    SELECT * FROM (SELECT nowPlaying.tmdbId AS id, nowPlaying.tmdbId AS guid, '' AS username, (WITH list(listName) AS (VALUES ('NOW_PLAYING')) SELECT * FROM list) AS list FROM nowPlaying LIMIT 20)
                |    UNION ALL SELECT * FROM (SELECT popularMovies.tmdbId AS id, popularMovies.tmdbId AS guid, '' AS username, (WITH list(listName) AS (VALUES ('POPULAR_MOVIES')) SELECT * FROM list) AS list FROM popularMovies LIMIT 20)
                |    UNION ALL  SELECT * FROM (SELECT popularSeries.tmdbId AS id, popularSeries.tmdbId AS guid, '' AS username, (WITH list(listName) AS (VALUES ('POPULAR_SERIES')) SELECT * FROM list) AS list FROM popularSeries LIMIT 20)
                |    UNION ALL  SELECT * FROM (SELECT wishEntity.tmdbId AS id, wishEntity.guid AS guid, wishEntity.wishedByUsername AS username, (WITH list(listName) AS (VALUES ('LAST_ADDED')) SELECT * FROM list) AS list FROM wishEntity WHERE wishEntity.wishState = 'DONE' ORDER BY wishEntity.wishDate DESC LIMIT 20)
                |    UNION ALL  SELECT * FROM (SELECT wishEntity.tmdbId AS id, wishEntity.guid AS guid, wishEntity.wishedByUsername AS username, (WITH list(listName) AS (VALUES ('YOUR_LAST_WISHES')) SELECT * FROM list) AS list FROM wishEntity WHERE wishEntity.deleted = 0 ORDER BY wishEntity.wishDate DESC)  -- no limit as we need to filter for username in the select query
                |    UNION ALL  SELECT * FROM (SELECT wishEntity.tmdbId AS id, wishEntity.guid AS guid, wishEntity.wishedByUsername AS username, (WITH list(listName) AS (VALUES ('WISHES')) SELECT * FROM list) AS list FROM wishEntity WHERE wishEntity.deleted = 0 ORDER BY wishEntity.wishDate DESC LIMIT 20)
                |)
                |INNER JOIN mediaThumbnailEntity AS mediaThumbnailEntity ON mediaThumbnailEntity.tmdbId = id ORDER BY list
                """.trimMargin(), parameters = 0)
        // The password reset table only comes into being at this step. Databases upgraded from
        // before version 4 get the same definition that create builds.
        driver.execute(
            identifier = null,
            sql = """
                |CREATE TABLE passwordResetRequestEntity (
                |    requestCode TEXT PRIMARY KEY NOT NULL,
                |    username TEXT NOT NULL,
                |    passwordHash TEXT NOT NULL,
                |    created TEXT NOT NULL
                |)
                """.trimMargin(), parameters = 0)
      }
      // Returned after all applicable steps have run. The callbacks passed in are not invoked
      // anywhere in this method.
      return QueryResult.Unit
    }
  }
}

/**
 * Gives callers the schema as Database::class.schema() without exposing the private implementation
 * class, for example to create or migrate a driver before building the database.
 */
internal fun KClass<Database>.schema(): SqlSchema<QueryResult.Value<Unit>> =
    AppDatabaseImpl.Schema

/**
 * The only way to obtain an AppDatabaseImpl. The adapters are passed straight through in
 * constructor order, so each must be the one built for its own table.
 */
internal fun KClass<Database>.createDatabase(
  driver: SqlDriver,
  mediaThumbnailEntityAdapter: MediaThumbnailEntity.MediaThumbnailEntityAdapter,
  passwordResetRequestEntityAdapter: PasswordResetRequestEntity.PasswordResetRequestEntityAdapter,
  userEntityAdapter: UserAdapters,
  wishEntityAdapter: WishAdapters,
): Database = AppDatabaseImpl(driver, mediaThumbnailEntityAdapter, passwordResetRequestEntityAdapter, userEntityAdapter, wishEntityAdapter)
