/*
 * Keeps pooling-container listeners in a holder stored as a tag on the view, and tells whether a
 * view or any of its ancestors carries the pooling-container flag tag. Both adding and removing a
 * listener create the holder if the view has none yet.
 */
package app.solnero

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ancestors
import androidx.customview.poolingcontainer.PoolingContainerListener

private val isPoolingContainerTagKey = TagIds.isPoolingContainer
private val listenerHolderTagKey = TagIds.poolingContainerListenerHolder

@SuppressLint("ExecutorRegistration")
fun View.addPoolingContainerListener(listener: PoolingContainerListener) {
    getPoolingContainerListenerHolder().add(listener)
}

private fun View.getPoolingContainerListenerHolder(): PoolingContainerListenerHolder {
    // A missing tag casts to null here, so the first call on a view creates and stores the holder,
    // and later calls reuse it.
    var listenerHolder = getTag(listenerHolderTagKey) as PoolingContainerListenerHolder?
    if (listenerHolder == null) {
        listenerHolder = PoolingContainerListenerHolder()
        setTag(listenerHolderTagKey, listenerHolder)
    }
    return listenerHolder
}

fun View.isPoolingContainer(): Boolean {
    // A view with no tag, or with a tag that is not a Boolean, counts as not a container.
    return getTag(isPoolingContainerTagKey) as? Boolean ?: false
}

fun View.isWithinPoolingContainer(): Boolean {
    // Only the parents up the hierarchy are checked, not the view itself.
    ancestors.forEach {
        if (it is View && it.isPoolingContainer()) {
            return true
        }
    }
    return false
}

@SuppressLint("ExecutorRegistration")
fun View.removePoolingContainerListener(listener: PoolingContainerListener) {
    getPoolingContainerListenerHolder().remove(listener)
}
