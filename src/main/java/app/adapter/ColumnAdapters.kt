package app.adapter

import app.cash.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

/** Stores an instant as ISO-8601 text in UTC, which sorts in time order. */
object DateValueAdapter : ColumnAdapter<Instant, String> {
    override fun decode(databaseValue: String): Instant = Instant.parse(databaseValue)
    override fun encode(value: Instant): String = value.toString()
}

/** Stores a release date as ISO-8601 text (yyyy-MM-dd). */
object ReleaseDateAdapter : ColumnAdapter<LocalDate, String> {
    override fun decode(databaseValue: String): LocalDate = LocalDate.parse(databaseValue)
    override fun encode(value: LocalDate): String = value.toString()
}

/** Stores a set of ids or usernames as one comma-separated text; the empty set is the empty text. */
object SubscriptionsAdapter : ColumnAdapter<Set<String>, String> {
    override fun decode(databaseValue: String): Set<String> = databaseValue.split(',').filter { it.isNotEmpty() }.toSet()
    override fun encode(value: Set<String>): String = value.joinToString(",")
}

object WishCountAdapter : ColumnAdapter<Int, Long> {
    override fun decode(databaseValue: Long): Int = databaseValue.toInt()
    override fun encode(value: Int): Long = value.toLong()
}
