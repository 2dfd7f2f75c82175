// Stand-in for the minified library name androidx.lifecycle.m0_2: hands on to androidx.lifecycle.ViewModelProvider.
package androidx.lifecycle

class m0_2 private constructor() {
    /** ViewModelProvider.Factory. */
    class b_2(val real: ViewModelProvider.Factory)
}
