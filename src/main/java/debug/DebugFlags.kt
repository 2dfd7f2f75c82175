package debug

/**
 * Debug switches. There are no build variants here, so everything runs as a release build: unsupported preference
 * types are logged instead of thrown, and the release server is the default.
 */
object DebugFlags {
    val isDebugBuild: Boolean = false

    fun isDebug(): Boolean = isDebugBuild

    fun isEnabled(): Boolean = isDebugBuild
}
