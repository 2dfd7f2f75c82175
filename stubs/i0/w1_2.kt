// Stand-in for the minified library name i0.w1_2: hands its call on to androidx.compose.runtime.mutableStateOf (SnapshotStateKt).
package i0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object w1_2 {
    /** mutableStateOf(value, policy); mask bit 1 means the default policy. */
    @JvmStatic
    fun <T> g(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): t0_2<T> {
        val actualPolicy = if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy
        return t0_2(mutableStateOf(value, actualPolicy))
    }
}
