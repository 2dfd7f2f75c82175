// Stand-in for the minified library name z1.l0_2: the type androidx.compose.ui.text.font.Typeface.
package z1

typealias l0_2 = androidx.compose.ui.text.font.Typeface
