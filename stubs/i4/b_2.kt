// Stand-in for a minified library name: SQLDelight's ColumnAdapter.
package i4

typealias b_2<T, S> = app.cash.sqldelight.ColumnAdapter<T, S>
