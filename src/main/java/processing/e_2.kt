package processing

import androidx.room.compiler.processing.XMemberContainer

/**
 * Implementations supply a read-only name and an XMemberContainer from d().
 */
interface e_2 {
    val name: String

    fun d(): XMemberContainer
}
