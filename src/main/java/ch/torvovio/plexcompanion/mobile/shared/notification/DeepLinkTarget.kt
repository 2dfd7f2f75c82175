/*
 * Lists the destinations a deep link can resolve to, among them a media detail keyed by tmdbId and
 * media type.
 */
package ch.torvovio.plexcompanion.mobile.shared.notification

import app.model.MediaType

sealed interface DeepLinkTarget {
    data class Detail(val tmdbId: String, val mediaType: MediaType) : DeepLinkTarget
    object AdminTarget : DeepLinkTarget
    object MasterTarget : DeepLinkTarget
    /**
     * Used only as deepLinkTargetFlow's initial value; resolveTarget never returns it.
     */
    object IdleTarget : DeepLinkTarget
}
