/*
 * Builds the Ktor HTTP client and the API objects that use it. createHttpClient sets up JSON
 * content negotiation and header-level logging. Every other factory takes an HttpClient as a
 * parameter, so a client is built first and then handed to them. WishApi, MediaApi,
 * ThumbnailSearchApi and UserRestApi also receive two functions bound to the given AuthRepository,
 * provideAuthHeaders and refreshAccessToken. The first three of those also get a LanguageProvider,
 * while AuthApi gets only the client.
 */
package app.network.client

import api.AuthApi
import api.MediaApi
import api.ThumbnailSearchApi
import api.UserRestApi
import api.WishApi
import app.auth.AuthRepository
import app.i18n.LanguageProvider
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import serialization.defaultJson
import timber.log.Timber

internal abstract class NetworkModule {
    companion object {

        fun createWishApi(
            client: HttpClient,
            authRepository: AuthRepository,
            languageProvider: LanguageProvider
        ): WishApi {
            // Passing bound method references instead of the repository gives WishApi just these
            // two functions, both tied to this authRepository instance.
            return WishApi(
                client,
                authRepository::provideAuthHeaders,
                authRepository::refreshAccessToken,
                languageProvider
            )
        }

        fun createMediaApi(
            client: HttpClient,
            authRepository: AuthRepository,
            languageProvider: LanguageProvider
        ): MediaApi {
            return MediaApi(
                client,
                authRepository::provideAuthHeaders,
                authRepository::refreshAccessToken,
                languageProvider
            )
        }

        /**
         * Unlike the other factories, this one passes no header provider, no token refresh and no
         * language provider.
         */
        fun createPlexAuthService(client: HttpClient): AuthApi {
            return AuthApi(client)
        }

        fun createHttpClient(): HttpClient {
            // Each call builds a separate client with its own plugins, and nothing here caches or
            // closes it, so reuse and closing are up to the caller.
            return HttpClient {
                install(ContentNegotiation) {
                    // The same defaultJson configuration encodes request bodies and decodes
                    // response bodies.
                    json(defaultJson)
                }
                install(Logging) {
                    // HEADERS logs request and response lines and headers, but no bodies, which
                    // carry passwords and tokens; the Authorization header is masked. Every logged
                    // message passes through the logger below.
                    level = LogLevel.HEADERS
                    sanitizeHeader { header -> header == HttpHeaders.Authorization }
                    logger = object : Logger {
                        override fun log(message: String) {
                            // Only forward when a log sink is registered
                            if (Timber.treeCount > 0) {
                                Timber.d(message)
                            }
                        }
                    }
                }
            }
        }

        fun createThumbnailSearchApi(
            client: HttpClient,
            authRepository: AuthRepository,
            languageProvider: LanguageProvider
        ): ThumbnailSearchApi {
            return ThumbnailSearchApi(
                client,
                authRepository::provideAuthHeaders,
                authRepository::refreshAccessToken,
                languageProvider
            )
        }

        fun createUserRestApi(
            client: HttpClient,
            authRepository: AuthRepository
        ): UserRestApi {
            // UserRestApi is the only API here that gets the auth callbacks but no
            // LanguageProvider.
            return UserRestApi(
                client,
                authRepository::provideAuthHeaders,
                authRepository::refreshAccessToken
            )
        }
    }
}
