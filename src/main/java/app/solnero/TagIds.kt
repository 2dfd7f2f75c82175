package app.solnero

import ch.torvovio.plexcompanion.R

/**
 * View tag keys. The container flag is the one the library's pooling containers set; the listener
 * holder has its own id, since the library keeps a holder of its own type under its id.
 */
internal object TagIds {
    val solneRo = R.id.is_pooling_container_tag
    val solneRoListenerHolder = R.id.solne_ro_listener_holder_tag
}
