// Stand-in for the minified library name o1.f_2: hands its calls on to androidx.compose.ui.node.ComposeUiNode.
package o1

import bridge.ComposeInternals

/** The layout node type; the runtime creates the real nodes. */
class f_2 private constructor() {
    /** ComposeUiNode.Companion. */
    @Suppress("UNCHECKED_CAST")
    class a_2 internal constructor() {
        /** ComposeUiNode.Constructor. */
        fun a(): () -> f_2 = ComposeInternals.nodeConstructor() as () -> f_2

        /** ComposeUiNode.SetDensity. */
        fun b(): (Any?, Any?) -> Unit = ComposeInternals.setDensity()

        /** ComposeUiNode.SetLayoutDirection. */
        fun c(): (Any?, Any?) -> Unit = ComposeInternals.setLayoutDirection()

        /** ComposeUiNode.SetMeasurePolicy. */
        fun d(): (Any?, Any?) -> Unit = ComposeInternals.setMeasurePolicy()

        /** ComposeUiNode.SetViewConfiguration. */
        fun f(): (Any?, Any?) -> Unit = ComposeInternals.setViewConfiguration()
    }

    companion object {
        @JvmField
        val g = a_2()
    }
}
