package processor

import javax.annotation.processing.AbstractProcessor
import javax.annotation.processing.RoundEnvironment
import javax.lang.model.element.TypeElement

/**
 * Runs every round but generates no sources and reports nothing.
 */
class NoOpProcessor : AbstractProcessor() {
    // Claims no annotations, so other processors still see them
    override fun process(annotations: MutableSet<out TypeElement>, roundEnv: RoundEnvironment): Boolean = false
}
