package interpolation

import kotlin.math.roundToInt

/**
 * Linear interpolation of an Int
 */
public fun lerpInt(start: Int, stop: Int, fraction: Float): Int {
    // Rounds the scaled difference, e.g. lerpInt(0, 10, 0.25f) gives 3.
    return start + ((stop - start).toDouble() * fraction).roundToInt()
}

/**
 *  Linear interpolation of a Float
 */
public fun lerp(start: Float, stop: Float, fraction: Float): Float {
    return (1 - fraction) * start + fraction * stop
}
