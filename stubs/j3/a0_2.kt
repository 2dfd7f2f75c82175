// Stand-in for the minified library name j3.a0_2: hands on to androidx.navigation.NavType.
package j3

import androidx.navigation.NavType

class a0_2 private constructor() {
    companion object {
        /** NavType.StringType. */
        @JvmField
        val m: NavType<String?> = NavType.StringType
    }
}
