// Stand-in for a minified library name: SQLDelight's coroutines extensions (asFlow, mapToList).
package k4

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

object a_2 {
    fun <T : Any> c(query: Query<T>): Flow<Query<T>> = query.asFlow()

    fun <T : Any> a(flow: Flow<Query<T>>, context: CoroutineContext): Flow<List<T>> = flow.mapToList(context)
}
