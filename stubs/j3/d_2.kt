// Stand-in for the minified library name j3.d_2: the type androidx.navigation.NamedNavArgument.
package j3

typealias d_2 = androidx.navigation.NamedNavArgument
