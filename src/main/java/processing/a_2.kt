@file:OptIn(ExperimentalProcessingApi::class)

package processing

import androidx.room.compiler.processing.ExperimentalProcessingApi
import androidx.room.compiler.processing.XProcessingEnv

class a_2(
    private val processorClass: Class<*>,
    private val env: XProcessingEnv,
    private val steps: List<Any>,
) {
    /**
     * d and e start empty for each instance and are private to it.
     */
    private val d = mutableSetOf<String>()
    private val e = mutableMapOf<Any, Set<String>>()
}
