/*
 * Holds ten composable lambdas, as five icon and label pairs for the home bottom app bar: home,
 * movie search, series search, user and admin. Each icon lambda passes one outlined Material icon
 * to u0_2.b, and each label lambda passes text from Translations.translate to n2_2.b. All ten
 * share one shape: c_2.c wraps the body under a fixed integer key, the body may take a skip path,
 * and l_2.Z and l_2.Y bracket the call when l_2.O() is true. As object properties, they are built
 * once, when HomeBottomAppBarSingletons is first accessed.
 */
package app.ui.bottombar

import d0.n2_2
import d0.u0_2
import text.r_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AdminPanelSettings
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material.icons.outlined.LocalMovies
import androidx.compose.material.icons.outlined.Person
import i0.j_2
import i0.l_2
import app.i18n.StringResources as Translations
import p0.c_2

/**
 * Composable lambdas for the icons and labels of the home bottom app bar.
 */
object HomeBottomAppBarSingletons {

    /**
     * changed is masked with 0xB (binary 1011). For changed = 2 the mask gives 2, so if
     * composer.t() also returns true, only composer.A() runs and nothing is passed on. For changed
     * = 0 or 3 the mask gives 0 or 3, and the body always runs.
     */
    val homeNavIcon: (j_2, Int) -> Unit =
        c_2.c(1363899921, false) { composer: j_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.t()) composer.A() else {
                // The key given to l_2.Z matches the one given to c_2.c. Z and Y sit behind the
                // same l_2.O() check, so they stay paired. The string argument is passed only to
                // l_2.Z.
                if (l_2.O()) l_2.Z(1363899921, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.home.component.ComposableSingletons\$HomeBottomAppBarKt.lambda-1.<anonymous> (HomeBottomAppBar.kt:34)")
                // Passes Icons.Outlined.Home with null as the second argument. The trailing 48 and
                // 12 are the same in every icon lambda, so a new icon can copy this call and
                // change only the icon.
                u0_2.b(Icons.Outlined.Home, null, null, 0L, composer, 48, 12)
                if (l_2.O()) l_2.Y()
            }
        } as (j_2, Int) -> Unit

    /**
     * This is the label paired with homeNavIcon. It repeats the icon lambda's skip and l_2.O()
     * checks under its own key, 62008878.
     */
    val homeNavItem: (j_2, Int) -> Unit =
        c_2.c(62008878, false) { composer: j_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.t()) composer.A() else {
                if (l_2.O()) l_2.Z(62008878, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.home.component.ComposableSingletons\$HomeBottomAppBarKt.lambda-2.<anonymous> (HomeBottomAppBar.kt:35)")
                // Only the translation key differs between the five label calls. translate runs on
                // every pass through the body, not once when the object is built, and the
                // arguments 1 and r_2.a.b() are the same for all labels.
                n2_2.b(Translations.translate("navigationScreenHome"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, r_2.a.b(), false, 1, null, null, composer, 0, 3120, 55294)
                if (l_2.O()) l_2.Y()
            }
        } as (j_2, Int) -> Unit

    /**
     * Movie search icon, using Icons.Outlined.LocalMovies under key -184218694. All ten keys in
     * this object are distinct.
     */
    val searchMovieNavIcon: (j_2, Int) -> Unit =
        c_2.c(-184218694, false) { composer: j_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.t()) composer.A() else {
                if (l_2.O()) l_2.Z(-184218694, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.home.component.ComposableSingletons\$HomeBottomAppBarKt.lambda-3.<anonymous> (HomeBottomAppBar.kt:46)")
                u0_2.b(Icons.Outlined.LocalMovies, null, null, 0L, composer, 48, 12)
                if (l_2.O()) l_2.Y()
            }
        } as (j_2, Int) -> Unit

    /**
     * Movie search label, reading the key navigationScreenSearchMovie.
     */
    val searchMovieNavItem: (j_2, Int) -> Unit =
        c_2.c(-1466027881, false) { composer: j_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.t()) composer.A() else {
                if (l_2.O()) l_2.Z(-1466027881, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.home.component.ComposableSingletons\$HomeBottomAppBarKt.lambda-4.<anonymous> (HomeBottomAppBar.kt:47)")
                n2_2.b(Translations.translate("navigationScreenSearchMovie"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, r_2.a.b(), false, 1, null, null, composer, 0, 3120, 55294)
                if (l_2.O()) l_2.Y()
            }
        } as (j_2, Int) -> Unit

    /**
     * Series search icon, using Icons.Outlined.LiveTv.
     */
    val searchSeriesNavIcon: (j_2, Int) -> Unit =
        c_2.c(-1167212071, false) { composer: j_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.t()) composer.A() else {
                if (l_2.O()) l_2.Z(-1167212071, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.home.component.ComposableSingletons\$HomeBottomAppBarKt.lambda-5.<anonymous> (HomeBottomAppBar.kt:58)")
                u0_2.b(Icons.Outlined.LiveTv, null, null, 0L, composer, 48, 12)
                if (l_2.O()) l_2.Y()
            }
        } as (j_2, Int) -> Unit

    /**
     * Series search label, reading navigationScreenSearchSeries.
     */
    val searchSeriesNavItem: (j_2, Int) -> Unit =
        c_2.c(1845946038, false) { composer: j_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.t()) composer.A() else {
                if (l_2.O()) l_2.Z(1845946038, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.home.component.ComposableSingletons\$HomeBottomAppBarKt.lambda-6.<anonymous> (HomeBottomAppBar.kt:59)")
                n2_2.b(Translations.translate("navigationScreenSearchSeries"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, r_2.a.b(), false, 1, null, null, composer, 0, 3120, 55294)
                if (l_2.O()) l_2.Y()
            }
        } as (j_2, Int) -> Unit

    /**
     * User icon, using Icons.Outlined.Person.
     */
    val userNavIcon: (j_2, Int) -> Unit =
        c_2.c(2144761848, false) { composer: j_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.t()) composer.A() else {
                if (l_2.O()) l_2.Z(2144761848, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.home.component.ComposableSingletons\$HomeBottomAppBarKt.lambda-7.<anonymous> (HomeBottomAppBar.kt:70)")
                u0_2.b(Icons.Outlined.Person, null, null, 0L, composer, 48, 12)
                if (l_2.O()) l_2.Y()
            }
        } as (j_2, Int) -> Unit

    /**
     * User label, reading navigationScreenUser.
     */
    val userNavItem: (j_2, Int) -> Unit =
        c_2.c(862952661, false) { composer: j_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.t()) composer.A() else {
                if (l_2.O()) l_2.Z(862952661, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.home.component.ComposableSingletons\$HomeBottomAppBarKt.lambda-8.<anonymous> (HomeBottomAppBar.kt:71)")
                n2_2.b(Translations.translate("navigationScreenUser"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, r_2.a.b(), false, 1, null, null, composer, 0, 3120, 55294)
                if (l_2.O()) l_2.Y()
            }
        } as (j_2, Int) -> Unit

    /**
     * Admin icon, using Icons.Outlined.AdminPanelSettings.
     */
    val adminNavIcon: (j_2, Int) -> Unit =
        c_2.c(679135161, false) { composer: j_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.t()) composer.A() else {
                if (l_2.O()) l_2.Z(679135161, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.home.component.ComposableSingletons\$HomeBottomAppBarKt.lambda-9.<anonymous> (HomeBottomAppBar.kt:83)")
                u0_2.b(Icons.Outlined.AdminPanelSettings, null, null, 0L, composer, 48, 12)
                if (l_2.O()) l_2.Y()
            }
        } as (j_2, Int) -> Unit

    /**
     * Admin label, reading navigationScreenAdmin. Unlike the other labels, its name puts nav
     * first, so a search for NavItem misses it.
     */
    val navAdminItem: (j_2, Int) -> Unit =
        c_2.c(-1003367338, false) { composer: j_2, changed: Int ->
            if ((changed and 0xB) == 2 && composer.t()) composer.A() else {
                if (l_2.O()) l_2.Z(-1003367338, changed, -1, "com.example.plexcompanion.mobile.android.ui.screen.home.component.ComposableSingletons\$HomeBottomAppBarKt.lambda-10.<anonymous> (HomeBottomAppBar.kt:84)")
                n2_2.b(Translations.translate("navigationScreenAdmin"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, r_2.a.b(), false, 1, null, null, composer, 0, 3120, 55294)
                if (l_2.O()) l_2.Y()
            }
        } as (j_2, Int) -> Unit
}
