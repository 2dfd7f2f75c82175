package processing

internal fun collectAllMethods(xTypeElement: t_2): Sequence<m_2> = sequence {
    val nameToGroup = mutableMapOf<String, MutableSet<m_2>>()
    // Methods are grouped by name; within a group, a method is dropped when a later entry
    // satisfies a(method, xTypeElement).
    collectMethodsRecursive(xTypeElement, mutableSetOf(), nameToGroup, xTypeElement)
    for (group in nameToGroup.values) {
        // A lone method has nothing to compare against, so it is yielded directly.
        if (group.size == 1) {
            yield(group.single())
            continue
        }
        val methods = group.toList()
        val overriddenSet = mutableSetOf<m_2>()
        methods.forEachIndexed { i, method ->
            val rest = methods.drop(i + 1)
            rest.firstOrNull { other -> other.a(method, xTypeElement) }
                ?.let { overriddenSet.add(method) }
        }
        val filtered = methods.filter { it !in overriddenSet }
        filtered.forEach { yield(it) }
    }
}

internal fun collectFieldsIncludingPrivateSupers(xTypeElement: t_2): Sequence<i_2> = sequence {
    val seenFieldNames = mutableSetOf<String>()
    yieldAllFields(seenFieldNames, xTypeElement)
}

private suspend fun SequenceScope<i_2>.yieldAllFields(
    seenFieldNames: MutableSet<String>,
    from: t_2,
) {
    val collected = mutableListOf<i_2>()
    for (field in from.p()) {
        // The first name seen wins; subclass fields come before supertype fields, so same-named
        // supertype fields are skipped.
        if (seenFieldNames.add(field.name)) {
            collected.add(field)
        }
    }
    collected.forEach { yield(it) }
    // Recursion stops when g() or a() gives null.
    val superTypeElement = from.g()?.a() ?: return
    yieldAllFields(seenFieldNames, superTypeElement)
}

private fun collectMethodsRecursive(
    currentClass: t_2,
    visitedInterfaces: MutableSet<t_2>,
    nameToGroupMatches: MutableMap<String, MutableSet<m_2>>,
    source: t_2,
) {
    // visitedInterfaces keeps an interface reached by two paths from being scanned twice.
    for (iFace in source.h()) {
        if (visitedInterfaces.add(iFace)) {
            collectMethodsRecursive(currentClass, visitedInterfaces, nameToGroupMatches, iFace)
        }
    }
    source.g()?.a()?.let { superType ->
        collectMethodsRecursive(currentClass, visitedInterfaces, nameToGroupMatches, superType)
    }
    // Every method of the starting class is kept; inherited ones must pass e and f.
    if (source == currentClass) {
        for (method in source.i()) {
            nameToGroupMatches.getOrPut(method.name, ::mutableSetOf).add(method)
        }
        return
    }

    source.i()
            .filter { it.e(currentClass.q()) }
            .filterNot { it.f() }
            .forEach { method ->
                nameToGroupMatches.getOrPut(method.name, ::mutableSetOf).add(method)
            }
}

// Whether this method can be seen from code in the given package.
private fun m_2.e(packageName: String): Boolean = when {
    m() || l() -> true
    n() -> false
    else -> packageName == d().b().B()
}

// Whether this is a default method declared in an interface.
private fun m_2.f(): Boolean =
    k() && (c() as? t_2)?.f() == true
