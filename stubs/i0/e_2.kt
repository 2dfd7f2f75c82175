// Stand-in for the minified library name i0.e_2: the type androidx.compose.runtime.Applier.
package i0

typealias e_2<N> = androidx.compose.runtime.Applier<N>
