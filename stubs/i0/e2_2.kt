// Stand-in for the minified library name i0.e2_2: the type androidx.compose.runtime.State.
package i0

typealias e2_2<T> = androidx.compose.runtime.State<T>
