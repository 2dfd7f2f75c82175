// Stand-in for the minified library name m1.h0_2: the type androidx.compose.ui.layout.MeasurePolicy.
package m1

typealias h0_2 = androidx.compose.ui.layout.MeasurePolicy
