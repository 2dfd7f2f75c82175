package processing

import androidx.room.compiler.processing.XFieldElement
import androidx.room.compiler.processing.XMethodElement
import androidx.room.compiler.processing.XTypeElement

internal fun collectAllMethods(xTypeElement: XTypeElement): Sequence<XMethodElement> = sequence {
    val nameToGroup = mutableMapOf<String, MutableSet<XMethodElement>>()
    // Methods are grouped by name; within a group, a method is dropped when a later entry
    // overrides it (XMethodElement.overrides).
    collectMethodsRecursive(xTypeElement, mutableSetOf(), nameToGroup, xTypeElement)
    for (group in nameToGroup.values) {
        // A lone method has nothing to compare against, so it is yielded directly.
        if (group.size == 1) {
            yield(group.single())
            continue
        }
        val methods = group.toList()
        val overriddenSet = mutableSetOf<XMethodElement>()
        methods.forEachIndexed { i, method ->
            val rest = methods.drop(i + 1)
            rest.firstOrNull { other -> other.overrides(method, xTypeElement) }
                ?.let { overriddenSet.add(method) }
        }
        val filtered = methods.filter { it !in overriddenSet }
        filtered.forEach { yield(it) }
    }
}

internal fun collectFieldsIncludingPrivateSupers(xTypeElement: XTypeElement): Sequence<XFieldElement> = sequence {
    val seenFieldNames = mutableSetOf<String>()
    yieldAllFields(seenFieldNames, xTypeElement)
}

private suspend fun SequenceScope<XFieldElement>.yieldAllFields(
    seenFieldNames: MutableSet<String>,
    from: XTypeElement,
) {
    val collected = mutableListOf<XFieldElement>()
    for (field in from.getDeclaredFields()) {
        // The first name seen wins; subclass fields come before supertype fields, so same-named
        // supertype fields are skipped.
        if (seenFieldNames.add(field.name)) {
            collected.add(field)
        }
    }
    collected.forEach { yield(it) }
    // Recursion stops when superClass or its typeElement is null.
    val superTypeElement = from.superClass?.typeElement ?: return
    yieldAllFields(seenFieldNames, superTypeElement)
}

private fun collectMethodsRecursive(
    currentClass: XTypeElement,
    visitedInterfaces: MutableSet<XTypeElement>,
    nameToGroupMatches: MutableMap<String, MutableSet<XMethodElement>>,
    source: XTypeElement,
) {
    // visitedInterfaces keeps an interface reached by two paths from being scanned twice.
    for (iFace in source.getSuperInterfaceElements()) {
        if (visitedInterfaces.add(iFace)) {
            collectMethodsRecursive(currentClass, visitedInterfaces, nameToGroupMatches, iFace)
        }
    }
    source.superClass?.typeElement?.let { superType ->
        collectMethodsRecursive(currentClass, visitedInterfaces, nameToGroupMatches, superType)
    }
    // Every method of the starting class is kept; inherited ones must be accessible and not static in an interface.
    if (source == currentClass) {
        for (method in source.getDeclaredMethods()) {
            nameToGroupMatches.getOrPut(method.name, ::mutableSetOf).add(method)
        }
        return
    }

    source.getDeclaredMethods()
            .filter { it.isAccessibleFrom(currentClass.packageName) }
            .filterNot { it.isStaticInterfaceMethod() }
            .forEach { method ->
                nameToGroupMatches.getOrPut(method.name, ::mutableSetOf).add(method)
            }
}

// Whether this method can be seen from code in the given package.
private fun XMethodElement.isAccessibleFrom(packageName: String): Boolean = when {
    isPublic() || isProtected() -> true
    isPrivate() -> false
    else -> packageName == closestMemberContainer.asClassName().packageName
}

// Whether this is a static method declared in an interface.
private fun XMethodElement.isStaticInterfaceMethod(): Boolean =
    isStatic() && (enclosingElement as? XTypeElement)?.isInterface() == true
