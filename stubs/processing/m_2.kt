// Stand-in for a minified library name: processing.m_2 = androidx.room.compiler.processing.XMethodElement (room-compiler-processing).
package processing

import androidx.room.compiler.processing.XMethodElement

typealias m_2 = XMethodElement

/** overrides(other, owner). */
internal fun m_2.a(other: m_2, owner: t_2): Boolean = overrides(other, owner)

/** isPublic(). */
internal fun m_2.m(): Boolean = isPublic()

/** isProtected(). */
internal fun m_2.l(): Boolean = isProtected()

/** isPrivate(). */
internal fun m_2.n(): Boolean = isPrivate()

/** isStatic(). */
internal fun m_2.k(): Boolean = isStatic()

/** enclosingElement. */
internal fun m_2.c(): k_2 = enclosingElement

/** closestMemberContainer. */
internal fun m_2.d(): k_2 = closestMemberContainer
