// Stand-in for the minified library name j3.e_2: hands its call on to androidx.navigation.navArgument (NamedNavArgumentKt).
package j3

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

object e_2 {
    /** navArgument(name, builder). */
    @JvmStatic
    fun a(name: String, builder: (h_2) -> Unit): NamedNavArgument = navArgument(name) { builder(h_2(this)) }
}
