// Stand-in for a minified library name: SQLDelight's ExecutableQuery (its row mapper and execute).
package i4

import app.cash.sqldelight.ExecutableQuery
import app.cash.sqldelight.db.QueryResult
import l4.c_2

class d_2<T : Any>(private val query: ExecutableQuery<T>) {
    fun d(): (c_2) -> T = { cursor -> query.mapper(cursor.cursor) }

    fun <R> a(mapper: (c_2) -> R): QueryResult<R> = query.execute { cursor -> QueryResult.Value(mapper(c_2(cursor))) }
}
