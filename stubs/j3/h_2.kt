// Stand-in for the minified library name j3.h_2: hands its call on to androidx.navigation.NavArgumentBuilder.
package j3

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class h_2(val real: NavArgumentBuilder) {
    /** type = navType. */
    fun b(navType: NavType<*>) {
        real.type = navType
    }
}
