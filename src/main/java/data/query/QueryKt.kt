/*
 * Runs a d_2 query by handing a local cursor reader to a and awaiting its result: queryList
 * collects one value per row, and queryOne returns null when there are no rows.
 */
package data.query

import i4.d_2
import l4.c_2

suspend fun <T : Any> d_2<T>.queryList(): List<T> {
    class ListRowMapper : (c_2) -> List<T> {

        override fun invoke(cursor: c_2): List<T> = buildList {
            while (cursor.next()) {
                add(d()(cursor))
            }
        }
    }

    return a(ListRowMapper()).await()
}

suspend fun <T : Any> d_2<T>.queryOne(): T? {
    class SingleRowMapper : (c_2) -> T? {

        override fun invoke(cursor: c_2): T? {
            if (!cursor.next()) return null
            val result = d()(cursor)
            // A second row makes check throw IllegalStateException, so queryOne never silently
            // drops extra rows.
            check(!cursor.next()) { "ResultSet returned more than 1 row for ${this@queryOne}" }
            return result
        }
    }

    return a(SingleRowMapper()).await()
}
