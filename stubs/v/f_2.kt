// Stand-in for the minified library name v.f_2: the type androidx.compose.foundation.layout.BoxScope.
package v

typealias f_2 = androidx.compose.foundation.layout.BoxScope
