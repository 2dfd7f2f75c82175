// Stand-in for the minified library name i0.t0_2: hands its calls on to androidx.compose.runtime.MutableState.
package i0

import androidx.compose.runtime.MutableState

class t0_2<T>(val real: MutableState<T>) {
    fun getValue(): T = real.value

    fun setValue(value: T) {
        real.value = value
    }
}
