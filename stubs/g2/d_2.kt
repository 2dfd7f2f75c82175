// Stand-in for the minified library name g2.d_2: the type androidx.compose.ui.unit.Density.
package g2

typealias d_2 = androidx.compose.ui.unit.Density
