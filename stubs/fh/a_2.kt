// Stand-in for the minified library name fh.a_2: the type kotlin.jvm.functions.Function0.
package fh

typealias a_2<R> = () -> R
