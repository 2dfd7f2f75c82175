package processing

/**
 * Implementations supply a read-only name and a k_2 from d().
 */
interface e_2 {
    val name: String

    fun d(): k_2
}
