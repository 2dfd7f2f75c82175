/*
 * Declares an interface whose single method a() returns an Iterable of Any.
 */
package processing

interface d_2 {
    fun a(): Iterable<Any>
}
