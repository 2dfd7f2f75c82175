// Stand-in for the minified library name fh.r_2: the type kotlin.jvm.functions.Function4.
package fh

typealias r_2<P1, P2, P3, P4, R> = (P1, P2, P3, P4) -> R
