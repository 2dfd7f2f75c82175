@file:OptIn(ExperimentalProcessingApi::class)

package processing

import androidx.room.compiler.processing.ExperimentalProcessingApi
import androidx.room.compiler.processing.XProcessingEnv

class CommonProcessorDelegate(
    private val processorClass: Class<*>,
    private val env: XProcessingEnv,
    private val steps: List<Any>,
) {
    /**
     * deferredElementNames and elementsDeferredBySteps start empty for each instance and are private to it.
     */
    private val deferredElementNames = mutableSetOf<String>()
    private val elementsDeferredBySteps = mutableMapOf<Any, Set<String>>()
}
