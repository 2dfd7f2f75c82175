package app.solnero

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ancestors

private val solneRoTagKey = TagIds.solneRo
private val listenerHolderTagKey = TagIds.solneRoListenerHolder

/**
 * The listener is kept in a holder stored as a tag on this view, so it stays attached to the view
 * itself.
 */
@SuppressLint("ExecutorRegistration")
fun View.addSolneRoListener(listener: SolneRoListener) {
    getSolneRoListenerHolder().add(listener)
}

private fun View.getSolneRoListenerHolder(): SolneRoListenerHolder {
    // The holder is created on first use. Removing a listener also creates an empty holder if none
    // exists yet.
    var listenerHolder = getTag(listenerHolderTagKey) as SolneRoListenerHolder?
    if (listenerHolder == null) {
        listenerHolder = SolneRoListenerHolder()
        setTag(listenerHolderTagKey, listenerHolder)
    }
    return listenerHolder
}

fun View.isSolneRo(): Boolean {
    // A missing tag or one that isn't a Boolean counts as false.
    return getTag(solneRoTagKey) as? Boolean ?: false
}

fun View.isWithinSolneRo(): Boolean {
    // Walks every parent up to the root. Parents that are not Views are skipped.
    ancestors.forEach {
        if (it is View && it.isSolneRo()) {
            return true
        }
    }
    return false
}

@SuppressLint("ExecutorRegistration")
fun View.removeSolneRoListener(listener: SolneRoListener) {
    getSolneRoListenerHolder().remove(listener)
}
