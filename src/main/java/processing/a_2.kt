@file:OptIn(ExperimentalProcessingApi::class)

package processing

import androidx.room.compiler.processing.ExperimentalProcessingApi

class a_2(
    private val processorClass: Class<*>,
    private val env: p_2,
    private val steps: List<Any>,
) {
    /**
     * d and e start empty for each instance and are private to it.
     */
    private val d = mutableSetOf<String>()
    private val e = mutableMapOf<Any, Set<String>>()
}
