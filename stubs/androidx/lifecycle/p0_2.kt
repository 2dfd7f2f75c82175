// Stand-in for the minified library name androidx.lifecycle.p0_2: the type androidx.lifecycle.ViewModelStoreOwner.
package androidx.lifecycle

typealias p0_2 = ViewModelStoreOwner
