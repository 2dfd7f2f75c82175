/*
 * Draws the home screen's bottom bar with items for home, movie search, series search, the user's
 * profile and, for admin-level roles, an admin screen. The navigation controller, role and
 * username come from composition locals. Each item's selected flag is recomputed from the observed
 * back stack entry. Home pops back to its existing entry, while every other item pushes a new
 * destination.
 */
package app.ui.bottombar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.BottomAppBar
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.LocalMovies
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.currentBackStackEntryAsState
import app.i18n.StringResources
import app.model.MediaType
import app.model.UserRole
import app.navigation.AdminRoute
import app.navigation.HomeRoute
import app.navigation.ProfileRoute
import app.navigation.SearchRoute
import app.theme.elevatedSurface
import app.navigation.LocalNavController
import app.navigation.LocalUserRole
import app.navigation.LocalUsername

@Composable
fun HomeBottomAppBar() {
    // Shared by every item's selection check and click handler.
    val navController = LocalNavController.current
    // True for ADMIN and any role ordered above it, and it
    // decides whether the admin item is shown.
    val isAdmin = LocalUserRole.current >= UserRole.ADMIN
    // Used only by the profile item to build its route.
    val username = LocalUsername.current
    // Observed, so that the selection follows each navigation.
    val currentEntry by navController.currentBackStackEntryAsState()

    // The bar's background is the theme's surface colour at a 4 dp elevation.
    BottomAppBar(backgroundColor = MaterialTheme.colors.elevatedSurface(4.dp)) {
        // If no back stack entry exists yet, the comparison with null fails and no item is
        // selected.
        BottomNavigationItem(
            selected = currentEntry?.destination?.route == HomeRoute.route,
            // Return to the existing home entry instead of pushing a new one
            onClick = { navController.popBackStack(HomeRoute.route, inclusive = false) },
            icon = { Icon(Icons.Default.Home, contentDescription = null) },
            label = { Text(StringResources["navigationScreenHome"]) }
        )
        // Both search items share SearchRoute.route, so only the mediaType argument tells them
        // apart. For example, after navigating with MediaType.SERIES, the argument is "SERIES", so
        // this item stays unselected and the next one is selected.
        BottomNavigationItem(
            selected = currentEntry?.destination?.route == SearchRoute.route &&
                currentEntry?.arguments?.getString("mediaType") == MediaType.MOVIE.name,
            onClick = { navController.navigate(SearchRoute.buildRoute(MediaType.MOVIE)) },
            icon = { Icon(Icons.Default.LocalMovies, contentDescription = null) },
            label = { Text(StringResources["navigationScreenSearchMovie"]) }
        )
        // Mirrors the movie item but matches MediaType.SERIES.name.
        BottomNavigationItem(
            selected = currentEntry?.destination?.route == SearchRoute.route &&
                currentEntry?.arguments?.getString("mediaType") == MediaType.SERIES.name,
            onClick = { navController.navigate(SearchRoute.buildRoute(MediaType.SERIES)) },
            icon = { Icon(Icons.Default.LiveTv, contentDescription = null) },
            label = { Text(StringResources["navigationScreenSearchSeries"]) }
        )
        // The profile item always opens the current username's profile. Selection checks only the
        // route pattern and not its arguments, so the item is also selected when another user's
        // profile is on top.
        BottomNavigationItem(
            selected = currentEntry?.destination?.route == ProfileRoute.route,
            onClick = { navController.navigate(ProfileRoute.buildRoute(username)) },
            icon = { Icon(Icons.Default.Person, contentDescription = null) },
            label = { Text(StringResources["navigationScreenUser"]) }
        )
        // When the role drops below ADMIN, the item animates out and leaves the bar. When the role
        // reaches ADMIN, it animates back in.
        AnimatedVisibility(visible = isAdmin) {
            BottomNavigationItem(
                selected = currentEntry?.destination?.route == AdminRoute.route,
                onClick = { navController.navigate(AdminRoute.route) },
                icon = { Icon(Icons.Default.AdminPanelSettings, contentDescription = null) },
                label = { Text(StringResources["navigationScreenAdmin"]) }
            )
        }
    }
}
