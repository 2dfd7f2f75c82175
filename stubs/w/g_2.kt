// Stand-in for the minified library name w.g_2: the type androidx.compose.foundation.lazy.LazyItemScope.
package w

typealias g_2 = androidx.compose.foundation.lazy.LazyItemScope
