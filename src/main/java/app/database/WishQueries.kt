/*
 * Reads and writes wish rows through SQLDelight. Each read method wraps a parameterised SELECT on
 * WishView in a private Query subclass. Each row's cursor columns are turned into typed values
 * through the column adapters, then passed to a caller-supplied mapper, or to the WishView
 * constructor in the convenience overloads. Every Query subclass registers its listener on both
 * wishEntity and mediaThumbnailEntity, while the write methods run raw statements on wishEntity
 * and then call notifyQueries with that table name, which is how open queries learn to re-run. The
 * paged reads skip rows whose deleted flag is set and sort them newest wishDate first.
 */
package app.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.model.DownloadStatus
import app.model.MediaType
import app.model.PreferenceType
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Instant

/**
 * Holds the two adapter bundles used on every read and write. wishEntityAdapter converts the
 * dates, the enums and the interested-users set to and from strings, and
 * mediaThumbnailEntityAdapter converts the media type and the release date. TransacterImpl
 * supplies driver, transaction and notifyQueries.
 */
public class WishQueries(
  driver: SqlDriver,
  private val wishEntityAdapter: WishAdapters,
  private val mediaThumbnailEntityAdapter: MediaThumbnailEntity.MediaThumbnailEntityAdapter,
) : TransacterImpl(driver) {
  /**
   * Returns a Query over all non-deleted wishes, newest first: one page of count rows after
   * skipping offset rows, read only when the Query is executed. The cursor is read by position 0
   * to 15, so these indexes must follow the column order of WishView. Columns 0 to 7 and 15 are
   * forced non-null with !!, so a NULL there throws. Columns 8 to 14 may be NULL and pass through
   * as null without touching an adapter. For example, count 20 with offset 40 yields the 41st to
   * 60th newest wishes.
   */
  public fun <T : Any> selectAllPaged(
    count: Long,
    offset: Long,
    mapper: (
      guid: String,
      tmdbId: String,
      wishedByDisplayName: String,
      wishedByUsername: String,
      wishDate: Instant,
      wishType: PreferenceType,
      wishState: DownloadStatus,
      deleted: Boolean,
      doneDate: Instant?,
      mediaTmdbId: String?,
      mediaTitle: String?,
      mediaIsOnline: Boolean?,
      mediaType: MediaType?,
      mediaReleaseDate: LocalDate?,
      mediaPosterPath: String?,
      otherInterestedUsers: Set<String>,
    ) -> T,
  ): Query<T> = PagedWishQuery(count, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      wishEntityAdapter.wishDateAdapter.decode(cursor.getString(4)!!),
      wishEntityAdapter.wishTypeAdapter.decode(cursor.getString(5)!!),
      wishEntityAdapter.wishStateAdapter.decode(cursor.getString(6)!!),
      cursor.getBoolean(7)!!,
      cursor.getString(8)?.let { wishEntityAdapter.doneDateAdapter.decode(it) },
      cursor.getString(9),
      cursor.getString(10),
      cursor.getBoolean(11),
      cursor.getString(12)?.let { mediaThumbnailEntityAdapter.mediaTypeAdapter.decode(it) },
      cursor.getString(13)?.let { mediaThumbnailEntityAdapter.releaseDateAdapter.decode(it) },
      cursor.getString(14),
      wishEntityAdapter.otherInterestedUsersAdapter.decode(cursor.getString(15)!!)
    )
  }

  /**
   * Runs the same query as the generic overload and packs each row into a WishView in the order it
   * was read.
   */
  public fun selectAllPaged(count: Long, offset: Long): Query<WishView> = selectAllPaged(count,
      offset) { guid, tmdbId, wishedByDisplayName, wishedByUsername, wishDate, wishType, wishState,
      deleted, doneDate, mediaTmdbId, mediaTitle, mediaIsOnline, mediaType, mediaReleaseDate,
      mediaPosterPath, otherInterestedUsers ->
    WishView(
      guid,
      tmdbId,
      wishedByDisplayName,
      wishedByUsername,
      wishDate,
      wishType,
      wishState,
      deleted,
      doneDate,
      mediaTmdbId,
      mediaTitle,
      mediaIsOnline,
      mediaType,
      mediaReleaseDate,
      mediaPosterPath,
      otherInterestedUsers
    )
  }

  /**
   * Like selectAllPaged, but keeps only rows whose stored wishState equals the argument. The
   * argument is encoded with the same wishStateAdapter that upsert and updateWishState use, so
   * reads and writes must share that adapter for the filter to match.
   */
  public fun <T : Any> selectAllByStatePaged(
    wishState: DownloadStatus,
    count: Long,
    offset: Long,
    mapper: (
      guid: String,
      tmdbId: String,
      wishedByDisplayName: String,
      wishedByUsername: String,
      wishDate: Instant,
      wishType: PreferenceType,
      wishState: DownloadStatus,
      deleted: Boolean,
      doneDate: Instant?,
      mediaTmdbId: String?,
      mediaTitle: String?,
      mediaIsOnline: Boolean?,
      mediaType: MediaType?,
      mediaReleaseDate: LocalDate?,
      mediaPosterPath: String?,
      otherInterestedUsers: Set<String>,
    ) -> T,
  ): Query<T> = StatePagedWishQuery(wishState, count, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      wishEntityAdapter.wishDateAdapter.decode(cursor.getString(4)!!),
      wishEntityAdapter.wishTypeAdapter.decode(cursor.getString(5)!!),
      wishEntityAdapter.wishStateAdapter.decode(cursor.getString(6)!!),
      cursor.getBoolean(7)!!,
      cursor.getString(8)?.let { wishEntityAdapter.doneDateAdapter.decode(it) },
      cursor.getString(9),
      cursor.getString(10),
      cursor.getBoolean(11),
      cursor.getString(12)?.let { mediaThumbnailEntityAdapter.mediaTypeAdapter.decode(it) },
      cursor.getString(13)?.let { mediaThumbnailEntityAdapter.releaseDateAdapter.decode(it) },
      cursor.getString(14),
      wishEntityAdapter.otherInterestedUsersAdapter.decode(cursor.getString(15)!!)
    )
  }

  /**
   * The lambda parameter is named wishState_ so it does not shadow the filter argument. It carries
   * the value read from the row, which the WHERE clause makes equal to the argument.
   */
  public fun selectAllByStatePaged(
    wishState: DownloadStatus,
    count: Long,
    offset: Long,
  ): Query<WishView> = selectAllByStatePaged(wishState, count, offset) { guid, tmdbId,
      wishedByDisplayName, wishedByUsername, wishDate, wishType, wishState_, deleted, doneDate,
      mediaTmdbId, mediaTitle, mediaIsOnline, mediaType, mediaReleaseDate, mediaPosterPath,
      otherInterestedUsers ->
    WishView(
      guid,
      tmdbId,
      wishedByDisplayName,
      wishedByUsername,
      wishDate,
      wishType,
      wishState_,
      deleted,
      doneDate,
      mediaTmdbId,
      mediaTitle,
      mediaIsOnline,
      mediaType,
      mediaReleaseDate,
      mediaPosterPath,
      otherInterestedUsers
    )
  }

  /**
   * Pages the non-deleted wishes whose wishedByUsername equals username exactly, newest first. The
   * match is on the username column, not on the display name.
   */
  public fun <T : Any> selectAllFromUserPaged(
    username: String,
    count: Long,
    offset: Long,
    mapper: (
      guid: String,
      tmdbId: String,
      wishedByDisplayName: String,
      wishedByUsername: String,
      wishDate: Instant,
      wishType: PreferenceType,
      wishState: DownloadStatus,
      deleted: Boolean,
      doneDate: Instant?,
      mediaTmdbId: String?,
      mediaTitle: String?,
      mediaIsOnline: Boolean?,
      mediaType: MediaType?,
      mediaReleaseDate: LocalDate?,
      mediaPosterPath: String?,
      otherInterestedUsers: Set<String>,
    ) -> T,
  ): Query<T> = UserPagedWishQuery(username, count, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      wishEntityAdapter.wishDateAdapter.decode(cursor.getString(4)!!),
      wishEntityAdapter.wishTypeAdapter.decode(cursor.getString(5)!!),
      wishEntityAdapter.wishStateAdapter.decode(cursor.getString(6)!!),
      cursor.getBoolean(7)!!,
      cursor.getString(8)?.let { wishEntityAdapter.doneDateAdapter.decode(it) },
      cursor.getString(9),
      cursor.getString(10),
      cursor.getBoolean(11),
      cursor.getString(12)?.let { mediaThumbnailEntityAdapter.mediaTypeAdapter.decode(it) },
      cursor.getString(13)?.let { mediaThumbnailEntityAdapter.releaseDateAdapter.decode(it) },
      cursor.getString(14),
      wishEntityAdapter.otherInterestedUsersAdapter.decode(cursor.getString(15)!!)
    )
  }

  /**
   * Convenience overload that maps each row of the user-filtered page to a WishView.
   */
  public fun selectAllFromUserPaged(
    username: String,
    count: Long,
    offset: Long,
  ): Query<WishView> = selectAllFromUserPaged(username, count, offset) { guid, tmdbId,
      wishedByDisplayName, wishedByUsername, wishDate, wishType, wishState, deleted, doneDate,
      mediaTmdbId, mediaTitle, mediaIsOnline, mediaType, mediaReleaseDate, mediaPosterPath,
      otherInterestedUsers ->
    WishView(
      guid,
      tmdbId,
      wishedByDisplayName,
      wishedByUsername,
      wishDate,
      wishType,
      wishState,
      deleted,
      doneDate,
      mediaTmdbId,
      mediaTitle,
      mediaIsOnline,
      mediaType,
      mediaReleaseDate,
      mediaPosterPath,
      otherInterestedUsers
    )
  }

  /**
   * Applies both filters, username and encoded state, plus the deleted check. Count and offset
   * then page through that filtered set only.
   */
  public fun <T : Any> selectAllFromUserWithStatePaged(
    username: String,
    wishState: DownloadStatus,
    count: Long,
    offset: Long,
    mapper: (
      guid: String,
      tmdbId: String,
      wishedByDisplayName: String,
      wishedByUsername: String,
      wishDate: Instant,
      wishType: PreferenceType,
      wishState: DownloadStatus,
      deleted: Boolean,
      doneDate: Instant?,
      mediaTmdbId: String?,
      mediaTitle: String?,
      mediaIsOnline: Boolean?,
      mediaType: MediaType?,
      mediaReleaseDate: LocalDate?,
      mediaPosterPath: String?,
      otherInterestedUsers: Set<String>,
    ) -> T,
  ): Query<T> = UserStatePagedWishQuery(username, wishState, count, offset) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      wishEntityAdapter.wishDateAdapter.decode(cursor.getString(4)!!),
      wishEntityAdapter.wishTypeAdapter.decode(cursor.getString(5)!!),
      wishEntityAdapter.wishStateAdapter.decode(cursor.getString(6)!!),
      cursor.getBoolean(7)!!,
      cursor.getString(8)?.let { wishEntityAdapter.doneDateAdapter.decode(it) },
      cursor.getString(9),
      cursor.getString(10),
      cursor.getBoolean(11),
      cursor.getString(12)?.let { mediaThumbnailEntityAdapter.mediaTypeAdapter.decode(it) },
      cursor.getString(13)?.let { mediaThumbnailEntityAdapter.releaseDateAdapter.decode(it) },
      cursor.getString(14),
      wishEntityAdapter.otherInterestedUsersAdapter.decode(cursor.getString(15)!!)
    )
  }

  /**
   * wishState_ is the state read from the row, not the argument, though the WHERE clause makes
   * them equal.
   */
  public fun selectAllFromUserWithStatePaged(
    username: String,
    wishState: DownloadStatus,
    count: Long,
    offset: Long,
  ): Query<WishView> = selectAllFromUserWithStatePaged(username, wishState, count, offset) { guid,
      tmdbId, wishedByDisplayName, wishedByUsername, wishDate, wishType, wishState_, deleted,
      doneDate, mediaTmdbId, mediaTitle, mediaIsOnline, mediaType, mediaReleaseDate,
      mediaPosterPath, otherInterestedUsers ->
    WishView(
      guid,
      tmdbId,
      wishedByDisplayName,
      wishedByUsername,
      wishDate,
      wishType,
      wishState_,
      deleted,
      doneDate,
      mediaTmdbId,
      mediaTitle,
      mediaIsOnline,
      mediaType,
      mediaReleaseDate,
      mediaPosterPath,
      otherInterestedUsers
    )
  }

  /**
   * Looks up one wish by guid, so the Query yields at most one row. Unlike the paged reads it does
   * not check the deleted flag, so a wish hidden by setDeleted is still returned here.
   */
  public fun <T : Any> selectById(guid: String, mapper: (
    guid: String,
    tmdbId: String,
    wishedByDisplayName: String,
    wishedByUsername: String,
    wishDate: Instant,
    wishType: PreferenceType,
    wishState: DownloadStatus,
    deleted: Boolean,
    doneDate: Instant?,
    mediaTmdbId: String?,
    mediaTitle: String?,
    mediaIsOnline: Boolean?,
    mediaType: MediaType?,
    mediaReleaseDate: LocalDate?,
    mediaPosterPath: String?,
    otherInterestedUsers: Set<String>,
  ) -> T): Query<T> = WishByIdQuery(guid) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      wishEntityAdapter.wishDateAdapter.decode(cursor.getString(4)!!),
      wishEntityAdapter.wishTypeAdapter.decode(cursor.getString(5)!!),
      wishEntityAdapter.wishStateAdapter.decode(cursor.getString(6)!!),
      cursor.getBoolean(7)!!,
      cursor.getString(8)?.let { wishEntityAdapter.doneDateAdapter.decode(it) },
      cursor.getString(9),
      cursor.getString(10),
      cursor.getBoolean(11),
      cursor.getString(12)?.let { mediaThumbnailEntityAdapter.mediaTypeAdapter.decode(it) },
      cursor.getString(13)?.let { mediaThumbnailEntityAdapter.releaseDateAdapter.decode(it) },
      cursor.getString(14),
      wishEntityAdapter.otherInterestedUsersAdapter.decode(cursor.getString(15)!!)
    )
  }

  /**
   * guid_ is the guid read back from the row, equal to the argument because of the WHERE clause.
   */
  public fun selectById(guid: String): Query<WishView> = selectById(guid) { guid_, tmdbId,
      wishedByDisplayName, wishedByUsername, wishDate, wishType, wishState, deleted, doneDate,
      mediaTmdbId, mediaTitle, mediaIsOnline, mediaType, mediaReleaseDate, mediaPosterPath,
      otherInterestedUsers ->
    WishView(
      guid_,
      tmdbId,
      wishedByDisplayName,
      wishedByUsername,
      wishDate,
      wishType,
      wishState,
      deleted,
      doneDate,
      mediaTmdbId,
      mediaTitle,
      mediaIsOnline,
      mediaType,
      mediaReleaseDate,
      mediaPosterPath,
      otherInterestedUsers
    )
  }

  /**
   * Writes every column of a wish keyed by guid, with both statements inside one transaction. The
   * INSERT OR IGNORE only adds a row when no existing row blocks it. This relies on guid being a
   * unique key of wishEntity; otherwise each call would add a duplicate row.
   */
  public fun upsert(
    tmdbId: String,
    wishedByDisplayName: String,
    wishedByUsername: String,
    wishDate: Instant,
    wishType: PreferenceType,
    wishState: DownloadStatus,
    deleted: Boolean,
    doneDate: Instant?,
    mediaThumbnailGuid: String,
    otherInterestedUsers: Set<String>,
    guid: String,
  ) {
    // Updates an existing row, then inserts it if no row with this guid exists yet.
    transaction {
      // guid is bound last, at index 10, because the WHERE clause follows the ten SET columns. The
      // 11 passed to execute is the placeholder count and must match the SQL.
      driver.execute(-2101923710, """
          |UPDATE wishEntity
          |    SET tmdbId = ?,
          |        wishedByDisplayName = ?,
          |        wishedByUsername = ?,
          |        wishDate = ?,
          |        wishType = ?,
          |        wishState = ?,
          |        deleted = ?,
          |        doneDate = ?,
          |        mediaThumbnailGuid = ?,
          |        otherInterestedUsers = ?
          |    WHERE guid = ?
          """.trimMargin(), 11) {
        bindString(0, tmdbId)
        bindString(1, wishedByDisplayName)
        bindString(2, wishedByUsername)
        bindString(3, wishEntityAdapter.wishDateAdapter.encode(wishDate))
        bindString(4, wishEntityAdapter.wishTypeAdapter.encode(wishType))
        bindString(5, wishEntityAdapter.wishStateAdapter.encode(wishState))
        bindBoolean(6, deleted)
        // A null doneDate is bound as SQL NULL and never reaches the adapter. The insert below
        // follows the same rule.
        bindString(7, doneDate?.let { wishEntityAdapter.doneDateAdapter.encode(it) })
        bindString(8, mediaThumbnailGuid)
        bindString(9, wishEntityAdapter.otherInterestedUsersAdapter.encode(otherInterestedUsers))
        bindString(10, guid)
      }
      // The insert lists guid first, so its bind indexes are shifted by one against the update:
      // guid sits at 0 and otherInterestedUsers at 10. Reordering either column list means
      // renumbering that statement's bind calls.
      driver.execute(-2101923709, """
          |INSERT OR IGNORE INTO wishEntity(
          |        guid,
          |        tmdbId,
          |        wishedByDisplayName,
          |        wishedByUsername,
          |        wishDate,
          |        wishType,
          |        wishState,
          |        deleted,
          |        doneDate,
          |        mediaThumbnailGuid,
          |        otherInterestedUsers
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
          |        ?,
          |        ?
          |    )
          """.trimMargin(), 11) {
        bindString(0, guid)
        bindString(1, tmdbId)
        bindString(2, wishedByDisplayName)
        bindString(3, wishedByUsername)
        bindString(4, wishEntityAdapter.wishDateAdapter.encode(wishDate))
        bindString(5, wishEntityAdapter.wishTypeAdapter.encode(wishType))
        bindString(6, wishEntityAdapter.wishStateAdapter.encode(wishState))
        bindBoolean(7, deleted)
        bindString(8, doneDate?.let { wishEntityAdapter.doneDateAdapter.encode(it) })
        bindString(9, mediaThumbnailGuid)
        bindString(10, wishEntityAdapter.otherInterestedUsersAdapter.encode(otherInterestedUsers))
      }
    }
    // Runs after the transaction block, so wishEntity listeners are told once for both statements,
    // after both have run.
    notifyQueries(489432337) { emit ->
      emit("wishEntity")
    }
  }

  /**
   * Toggles only the deleted flag. Setting it hides the row from the paged reads, and clearing it
   * makes the row appear there again; selectById returns it either way.
   */
  public fun setDeleted(deleted: Boolean, guid: String) {
    driver.execute(-373226439, """UPDATE wishEntity SET deleted = ? WHERE guid = ?""", 2) {
      bindBoolean(0, deleted)
      bindString(1, guid)
    }
    notifyQueries(-373226439) { emit ->
      emit("wishEntity")
    }
  }

  public fun updateWishState(wishState: DownloadStatus, guids: Collection<String>) {
    // createArguments builds one placeholder per guid, so the SQL text changes with the collection
    // size. For three guids the IN list has three placeholders and the statement binds four
    // values.
    val guidsIndexes = createArguments(count = guids.size)
    // The null identifier keeps the driver from caching this statement by id, since its text
    // differs with guids.size. The bind count is 1 for the state plus one per guid.
    driver.execute(null,
        """UPDATE wishEntity SET wishState = ? WHERE guid IN $guidsIndexes""", 1 + guids.size) {
      bindString(0, wishEntityAdapter.wishStateAdapter.encode(wishState))
      // Guids take indexes 1 onward because index 0 holds the encoded state. With guids a, b and c
      // they land at 1, 2 and 3.
      guids.forEachIndexed { index, guid ->
              bindString(index + 1, guid)
          }
    }
    // Emits only wishEntity; every Query in this class listens on that name, so all of them are
    // notified.
    notifyQueries(1135255583) { emit ->
      emit("wishEntity")
    }
  }

  /**
   * Removes the row outright, whereas setDeleted keeps it with the flag set. Listeners are
   * notified the same way as for the other writes.
   */
  public fun deleteByGuid(guid: String) {
    driver.execute(1161679615, """DELETE FROM wishEntity WHERE guid = ?""", 1) {
      bindString(0, guid)
    }
    notifyQueries(1161679615) { emit ->
      emit("wishEntity")
    }
  }

  /**
   * Declared as an inner class so execute can reach the outer driver and wishEntityAdapter. It
   * keeps the filter and paging values and binds them each time the query runs.
   */
  private inner class StatePagedWishQuery<out T : Any>(
    public val wishState: DownloadStatus,
    public val count: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on both table names, so a notifyQueries emitting either wishEntity or
     * mediaThumbnailEntity reaches this listener.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("wishEntity", "mediaThumbnailEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("wishEntity", "mediaThumbnailEntity", listener = listener)
    }

    /**
     * Binds in placeholder order: the encoded state, then count for LIMIT and offset for OFFSET.
     * The trailing 3 is the placeholder count.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1943381794,
        """SELECT * FROM WishView WHERE wishState = ? AND deleted = 0 ORDER BY wishDate DESC LIMIT ? OFFSET ?""",
        mapper, 3) {
      bindString(0, wishEntityAdapter.wishStateAdapter.encode(wishState))
      bindLong(1, count)
      bindLong(2, offset)
    }

    /**
     * The label names the query this class runs and is what a printed Query shows.
     */
    override fun toString(): String = "WishEntity.sq:selectAllByStatePaged"
  }

  /**
   * Carries the username and state filters plus the paging values, with the same two-table
   * listener setup as the other queries.
   */
  private inner class UserStatePagedWishQuery<out T : Any>(
    public val username: String,
    public val wishState: DownloadStatus,
    public val count: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("wishEntity", "mediaThumbnailEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("wishEntity", "mediaThumbnailEntity", listener = listener)
    }

    /**
     * Four placeholders are bound in text order: username, encoded state, the LIMIT count and the
     * OFFSET offset.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-1262293822,
        """SELECT * FROM WishView WHERE wishedByUsername = ? AND wishState = ? AND deleted = 0 ORDER BY wishDate DESC LIMIT ? OFFSET ?""",
        mapper, 4) {
      bindString(0, username)
      bindString(1, wishEntityAdapter.wishStateAdapter.encode(wishState))
      bindLong(2, count)
      bindLong(3, offset)
    }

    override fun toString(): String = "WishEntity.sq:selectAllFromUserWithStatePaged"
  }

  /**
   * Backs the user-only paged read, holding the username and the paging values.
   */
  private inner class UserPagedWishQuery<out T : Any>(
    public val username: String,
    public val count: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("wishEntity", "mediaThumbnailEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("wishEntity", "mediaThumbnailEntity", listener = listener)
    }

    /**
     * username goes to index 0, then count and offset fill LIMIT and OFFSET at 1 and 2.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-162599171,
        """SELECT * FROM WishView WHERE wishedByUsername = ? AND deleted = 0 ORDER BY wishDate DESC LIMIT ? OFFSET ?""",
        mapper, 3) {
      bindString(0, username)
      bindLong(1, count)
      bindLong(2, offset)
    }

    override fun toString(): String = "WishEntity.sq:selectAllFromUserPaged"
  }

  /**
   * Backs selectAllPaged and holds only the paging values, since deleted = 0 is fixed in the SQL.
   */
  private inner class PagedWishQuery<out T : Any>(
    public val count: Long,
    public val offset: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("wishEntity", "mediaThumbnailEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("wishEntity", "mediaThumbnailEntity", listener = listener)
    }

    /**
     * With no bound filter, only LIMIT and OFFSET are bound, at indexes 0 and 1, so the
     * placeholder count is 2.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-764786286,
        """SELECT * FROM WishView WHERE deleted = 0 ORDER BY wishDate DESC LIMIT ? OFFSET ?""",
        mapper, 2) {
      bindLong(0, count)
      bindLong(1, offset)
    }

    override fun toString(): String = "WishEntity.sq:selectAllPaged"
  }

  /**
   * Backs selectById. Listening on both tables lets a single-wish result refresh after any write
   * that emits either name.
   */
  private inner class WishByIdQuery<out T : Any>(
    public val guid: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("wishEntity", "mediaThumbnailEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("wishEntity", "mediaThumbnailEntity", listener = listener)
    }

    /**
     * LIMIT 1 caps the result at one row even if several rows matched the guid. guid is the only
     * bound value.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(2036101584, """SELECT * FROM WishView WHERE guid = ? LIMIT 1""", mapper,
        1) {
      bindString(0, guid)
    }

    override fun toString(): String = "WishEntity.sq:selectById"
  }
}
