// Stand-in for the minified library name zk.a_2: hands its calls on to timber.log.Timber.
package zk

import timber.log.Timber

class a_2 private constructor() {
    /** Timber.Forest. */
    class Forest internal constructor() {
        /** treeCount. */
        fun l(): Int = Timber.treeCount

        /** d(t, message). */
        fun a(t: Throwable?, message: String?) = Timber.d(t, message)

        /** e(t, message). */
        fun b(t: Throwable?, message: String?) = Timber.e(t, message)

        /** w(t, message). */
        fun j(t: Throwable?, message: String?) = Timber.w(t, message)
    }

    companion object {
        @JvmField
        val a = Forest()
    }
}
