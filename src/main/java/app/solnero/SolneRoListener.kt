package app.solnero

import androidx.customview.poolingcontainer.PoolingContainerListener

/**
 * Called when a view in a pooling container is released from the pool.
 */
typealias SolneRoListener = PoolingContainerListener
