/*
 * Groups the column adapters for the user table so they can be passed to the database as one unit.
 */
package app.database

import app.cash.sqldelight.ColumnAdapter
import app.model.UserRole
import kotlinx.datetime.Instant
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState

/**
 * Each adapter maps between a stored column type and the Kotlin type shown.
 */
class UserAdapters(
  val joinDateAdapter: ColumnAdapter<Instant, String>,
  val wishCountAdapter: ColumnAdapter<Int, Long>,
  val userTypeAdapter: ColumnAdapter<UserRole, String>,
  val subscriptionsAdapter: ColumnAdapter<Set<String>, String>,
  val userStateAdapter: ColumnAdapter<UserState, String>,
)
