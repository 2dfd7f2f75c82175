/*
 * Maps each home list type to a string key and looks that key up in StringResources. The when has
 * no else, so a new HomeListType fails to compile until it gets a key here.
 */
package common

import app.i18n.StringResources
import app.model.HomeListType

/** The localized title of a home list. */
fun listTitle(type: HomeListType): String = StringResources.getString(
    when (type) {
        HomeListType.NOW_PLAYING -> "homeSubtitleNowPlaying"
        HomeListType.POPULAR_MOVIES -> "homeSubtitlePopularMovies"
        HomeListType.POPULAR_SERIES -> "homeSubtitlePopularSeries"
        HomeListType.LAST_ADDED -> "homeSubtitleLastAdded"
        HomeListType.YOUR_LAST_WISHES -> "homeSubtitleYourLastWishes"
        HomeListType.WISHES -> "homeSubtitleWishes"
    }
)
