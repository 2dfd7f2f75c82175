// Stand-in for a minified library name: processing.t_2 = androidx.room.compiler.processing.XTypeElement (room-compiler-processing).
package processing

import androidx.room.compiler.processing.XType
import androidx.room.compiler.processing.XTypeElement

typealias t_2 = XTypeElement

/** getDeclaredFields(). */
internal fun t_2.p(): List<i_2> = getDeclaredFields()

/** superClass. */
internal fun t_2.g(): XType? = superClass

/** XType.typeElement. */
internal fun XType.a(): t_2? = typeElement

/** getSuperInterfaceElements(). */
internal fun t_2.h(): List<t_2> = getSuperInterfaceElements()

/** getDeclaredMethods(). */
internal fun t_2.i(): List<m_2> = getDeclaredMethods()

/** packageName. */
internal fun t_2.q(): String = packageName

/** isInterface(). */
internal fun t_2.f(): Boolean = isInterface()
