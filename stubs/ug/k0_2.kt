// Stand-in for the minified library name ug.k0_2: hands on to kotlin.Unit.
package ug

/** The result of a block that returns nothing; [a] is its one value, as Unit is. */
class k0_2 private constructor() {
    override fun toString(): String = Unit.toString()

    companion object {
        @JvmField
        val a = k0_2()
    }
}
