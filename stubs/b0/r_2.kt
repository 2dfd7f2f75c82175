// Stand-in for the minified library name b0.r_2: the type androidx.compose.foundation.text.KeyboardActionScope.
package b0

typealias r_2 = androidx.compose.foundation.text.KeyboardActionScope
