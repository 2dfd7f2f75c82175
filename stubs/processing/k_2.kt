// Stand-in for a minified library name: processing.k_2 = androidx.room.compiler.processing.XMemberContainer (room-compiler-processing).
package processing

import androidx.room.compiler.codegen.XClassName
import androidx.room.compiler.processing.XMemberContainer

typealias k_2 = XMemberContainer

/** asClassName(). */
internal fun k_2.b(): XClassName = asClassName()

/** XClassName.packageName. */
internal fun XClassName.B(): String = packageName
