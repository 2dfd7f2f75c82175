// Stand-in for the minified library name u1.g0_2: the type androidx.compose.ui.text.TextStyle.
package u1

typealias g0_2 = androidx.compose.ui.text.TextStyle
