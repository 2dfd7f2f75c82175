// Stand-in for a minified library name: kotlinx-datetime's java.util.Date to Instant conversion.
package bk

import java.util.Date
import kotlinx.datetime.Instant
import kotlinx.datetime.toKotlinInstant

object b_2 {
    fun b(date: Date): Instant = date.toInstant().toKotlinInstant()
}
