// Stand-in for the minified member f() of j3.i_2: hands its call on to androidx.navigation.NavBackStackEntry.arguments.
package app.navigation

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

/** NavBackStackEntry.arguments, under the name the route files call it by. */
internal fun NavBackStackEntry.f(): Bundle? = arguments
