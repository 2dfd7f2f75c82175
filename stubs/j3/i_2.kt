// Stand-in for the minified library name j3.i_2: the type androidx.navigation.NavBackStackEntry.
package j3

typealias i_2 = androidx.navigation.NavBackStackEntry
