/*
 * Keeps listeners in add order with duplicates; remove drops only the first equal one.
 */
package app.solnero

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * The listeners added to one view.
 */
internal class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun add(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun remove(listener: PoolingContainerListener) {
        listeners.remove(listener)
    }
}
