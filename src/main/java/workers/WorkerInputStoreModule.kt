/*
 * Provides WorkerInputStore from the context and the PreferenceStore, so preferences must be built
 * first.
 */
package workers

import android.content.Context
import app.prefs.PreferenceStore
import worker.WorkerInputStore

object WorkerInputStoreModule {
    @JvmStatic
    fun provideWorkerInputStore(context: Context, preferenceStore: PreferenceStore) = WorkerInputStore(context, preferenceStore)
}
