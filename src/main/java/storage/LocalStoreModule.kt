/*
 * Hands the Android context to ContextFactory.create and provides its result.
 */
package storage

import android.content.Context
import app.logging.factory.ContextFactory

object LocalStoreModule {
    @JvmStatic
    fun provideLocalStore(context: Context) = ContextFactory.create(context)
}
