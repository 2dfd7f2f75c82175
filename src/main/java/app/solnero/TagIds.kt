package app.solnero

import ch.torvovio.plexcompanion.R

/**
 * View tag keys. The container flag is the one the library's pooling containers set; the listener
 * holder has its own id, since the library keeps a holder of its own type under its id.
 */
internal object TagIds {
    val isPoolingContainer = R.id.is_pooling_container_tag
    val poolingContainerListenerHolder = R.id.own_pooling_container_listener_holder_tag
}
