/*
 * Provides LanguageProvider from the Android context, and LoadingMessages built on that same
 * LanguageProvider, so the language provider must exist first.
 */
package resources

import android.content.Context
import app.i18n.LanguageProvider
import app.i18n.LoadingMessages

/** The language and text providers that DaggerApplicationComponent calls. */
object StringResourcesModule {
    @JvmStatic
    fun provideStringResources(context: Context) = LanguageProvider(context)
}

object LoadingMessagesModule {
    @JvmStatic
    fun provideLoadingMessages(languageProvider: LanguageProvider) = LoadingMessages(languageProvider)
}
