// Stand-in for a minified library name: SQLDelight's SqlCursor, whose next() answers at once.
package l4

import app.cash.sqldelight.db.SqlCursor

class c_2(val cursor: SqlCursor) {
    fun next(): Boolean = cursor.next().value
}
