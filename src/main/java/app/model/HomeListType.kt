/*
 * Names the six home list kinds; reordering the constants changes their ordinals.
 */
package app.model

enum class HomeListType {
    NOW_PLAYING,
    POPULAR_MOVIES,
    POPULAR_SERIES,
    LAST_ADDED,
    YOUR_LAST_WISHES,
    WISHES,
}
