/*
 * Creates the LanguageProvider from the given context for the component to provide.
 */
package language

import android.content.Context
import app.i18n.LanguageProvider
import app.prefs.PreferenceStore

object LanguageProviderModule {
    @JvmStatic
    fun provideLanguageProvider(context: Context, preferenceStore: PreferenceStore) = LanguageProvider(context)
}
