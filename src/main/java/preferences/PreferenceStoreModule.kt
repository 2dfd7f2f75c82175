/*
 * Builds the PreferenceStore from the Android context for the dependency graph.
 */
package preferences

import android.content.Context
import app.prefs.PreferenceStore

object PreferenceStoreModule {
    @JvmStatic
    fun providePreferenceStore(context: Context) = PreferenceStore(context)
}
