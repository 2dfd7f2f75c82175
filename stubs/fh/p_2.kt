// Stand-in for the minified library name fh.p_2: the type kotlin.jvm.functions.Function2.
package fh

typealias p_2<P1, P2, R> = (P1, P2) -> R
