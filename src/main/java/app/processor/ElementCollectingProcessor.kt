/*
 * Annotation processor exposed as a Processor service through AutoService; it holds a set of
 * TypeElements, so duplicates collapse.
 */
package app.processor

import com.google.auto.service.AutoService
import javax.annotation.processing.Processor
import javax.lang.model.element.TypeElement
import processing.BaseProcessor

@AutoService(Processor::class)
class ElementCollectingProcessor : BaseProcessor() {
    private val elements = mutableSetOf<TypeElement>()
}
