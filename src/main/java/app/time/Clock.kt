/*
 * Reads the system clock and zone anew on each call.
 */
package app.time

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

fun currentInstant(): Instant = Clock.System.now()

fun currentTimeZone(): TimeZone = TimeZone.currentSystemDefault()
