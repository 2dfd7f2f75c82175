/*
 * Providers that the dependency graph calls for the HTTP client and the API objects built on it.
 * Each method only forwards its arguments to a NetworkModule factory. The one HttpClient from
 * provideApiClient is passed into every API provider. The APIs other than the auth one also take
 * the AuthRepository, and the media, library and wish APIs take the LanguageProvider as well.
 */
package network

import app.auth.AuthRepository
import app.i18n.LanguageProvider
import app.network.client.NetworkModule
import io.ktor.client.HttpClient

/** The API providers that DaggerApplicationComponent calls; each hands on to app.network.client.NetworkModule. */
object ApiClientModule {
    @JvmStatic
    fun provideApiClient() = NetworkModule.createHttpClient()
}

object AuthApiModule {
    @JvmStatic
    fun provideAuthApi(client: HttpClient) = NetworkModule.createPlexAuthService(client)
}

object UserApiModule {
    @JvmStatic
    fun provideUserApi(client: HttpClient, authRepository: AuthRepository) = NetworkModule.createUserRestApi(client, authRepository)
}

object MediaApiModule {
    @JvmStatic
    fun provideMediaApi(client: HttpClient, authRepository: AuthRepository, languageProvider: LanguageProvider) =
        NetworkModule.createMediaApi(client, authRepository, languageProvider)
}

/**
 * Returns the thumbnail search API, not a separate library client.
 */
object LibraryApiModule {
    @JvmStatic
    fun provideLibraryApi(client: HttpClient, authRepository: AuthRepository, languageProvider: LanguageProvider) =
        NetworkModule.createThumbnailSearchApi(client, authRepository, languageProvider)
}

object WishApiModule {
    @JvmStatic
    fun provideWishApi(client: HttpClient, authRepository: AuthRepository, languageProvider: LanguageProvider) =
        NetworkModule.createWishApi(client, authRepository, languageProvider)
}
