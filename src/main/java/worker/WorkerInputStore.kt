/*
 * Holds the application context, a preference store and a connected-network work constraint, and
 * offers removing a worker's stored parameter and resolving a worker class's qualified name.
 */
package worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import ch.torvovio.plexcompanion.mobile.shared.worker.Worker
import debug.DebugFlags
import app.logging.Log
import app.prefs.PreferenceStore
import kotlin.reflect.KClass

class WorkerInputStore(
    applicationContext: Context,
    val preferenceStore: PreferenceStore,
) {

    val context = applicationContext

    // Takes the stored string parameter of the given worker out of the preference store and discards it.
    fun clearParam(workerId: String) {
        // For worker id "sync", the key is "worker_params_sync".
        val key = "worker_params_$workerId"
        val type: KClass<*> = String::class
        // Because type is String::class, the String branch is the one taken.
        when (type) {
            Int::class -> preferenceStore.removeInt(key) as String
            Float::class -> preferenceStore.removeFloat(key) as String
            Long::class -> preferenceStore.removeLong(key) as String
            Boolean::class -> preferenceStore.removeBoolean(key) as String
            String::class -> preferenceStore.removeString(key) as String
            Set::class -> preferenceStore.removeStringSet(key) as String
            else -> {
                // Unsupported types fail fast in debug builds and only log a warning otherwise.
                if (DebugFlags.isDebugBuild) {
                    error("Unsupported type requested")
                } else {
                    if (Log.loggerCount > 0) {
                        Log.w(null, "Unsupported type requested! Returning default value...")
                    }
                }
            }
        }
    }

    fun qualifiedName(workerClass: KClass<out Worker>): String {
        // requireNotNull throws IllegalArgumentException with this message when the class has no
        // qualified name, as for local or anonymous classes.
        return requireNotNull(workerClass.qualifiedName) {
            "$workerClass does not have a qualified name! This should never happen"
        }
    }

    /**
     * Built once per instance and requires a connected network.
     */
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
}
