// Stand-in for the minified library name g2.q_2: the type androidx.compose.ui.unit.LayoutDirection.
package g2

typealias q_2 = androidx.compose.ui.unit.LayoutDirection
