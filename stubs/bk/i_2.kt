// Stand-in for a minified library name: kotlinx-datetime's Instant.
package bk

typealias i_2 = kotlinx.datetime.Instant
