// Stand-in for the minified library name b3.a_2: hands its call on to androidx.hilt.navigation.HiltViewModelFactory.
package b3

import android.content.Context
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.m0_2
import androidx.navigation.NavBackStackEntry

object a_2 {
    /** HiltViewModelFactory(context, navBackStackEntry). */
    @JvmStatic
    fun a(context: Context, navBackStackEntry: NavBackStackEntry): m0_2.b_2 =
        m0_2.b_2(HiltViewModelFactory(context, navBackStackEntry))
}
