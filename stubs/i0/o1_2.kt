// Stand-in for the minified library name i0.o1_2: androidx.compose.runtime.SkippableUpdater, handed on by m1.x_2.
package i0

/** Holds the composer of a SkippableUpdater; the materializer from m1.x_2 builds the real one from it. */
class o1_2<T> private constructor(val composer: j_2) {
    companion object {
        /** box-impl. */
        @JvmStatic
        fun <T> a(composer: j_2): o1_2<T> = o1_2(composer)

        /** constructor-impl. */
        @JvmStatic
        fun b(composer: j_2): j_2 = composer
    }
}
