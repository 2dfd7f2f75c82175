// Stand-in for a minified library name: kotlinx-datetime's LocalDate.
package bk

typealias g_2 = kotlinx.datetime.LocalDate
