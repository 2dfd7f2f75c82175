package app.solnero

/**
 * The listeners added to one view.
 */
internal class SolneRoListenerHolder {
    private val listeners = ArrayList<SolneRoListener>()

    fun add(listener: SolneRoListener) {
        listeners.add(listener)
    }

    fun remove(listener: SolneRoListener) {
        listeners.remove(listener)
    }
}
