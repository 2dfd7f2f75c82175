/*
 * Turns raw navigation strings from notifications into DeepLinkTarget events, allowing
 * role-restricted targets only for a high enough user role. handleNavigationData stores the latest
 * string in a state flow. deepLinkTargetFlow combines that string with the repository's user type,
 * resolves it through resolveTarget and drops results that cannot be resolved or are already
 * handled. It exposes the outcome as a StateFlow in the handler's own coroutine scope, which runs
 * on the default dispatcher and logs uncaught exceptions instead of propagating them.
 */
package ch.torvovio.plexcompanion.mobile.shared.notification

import dispatchers.AppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.*
import app.logging.Log
import app.model.MediaType
import app.model.OneShotDataEvent
import app.model.UserRole
import app.model.createOneShotDataEvent
import app.pridevan.repository.UserRepository

class DeepLinkHandler(userRepository: UserRepository) : CoroutineScope {

    /**
     * SupervisorJob keeps a failing child from cancelling the scope or its other children, and
     * LoggingExceptionHandler receives whatever escapes.
     */
    override val coroutineContext: CoroutineContext =
        AppDispatchers.default + SupervisorJob() + LoggingExceptionHandler()

    /**
     * Holds only the latest navigation string; it stays null until the first call and is filtered
     * out downstream, so nothing resolves before then.
     */
    private val navigationDataFlow: MutableStateFlow<String?> = MutableStateFlow(null)

    /**
     * combine waits for userTypeFlow's first value, and every later change in user type
     * re-resolves the last navigation string, so a link rejected for a lower role can resolve once
     * the role rises. Sharing starts with the first collector and lasts as long as the scope;
     * until something resolves, collectors see the IdleTarget initial value.
     */
    val deepLinkTargetFlow: StateFlow<OneShotDataEvent<DeepLinkTarget>> = navigationDataFlow
        .filterNotNull()
        .combine(userRepository.userTypeFlow) { navigationData, currentUserType ->
            resolveTarget(navigationData, currentUserType)
        }
        .filterNotNull()
        .map { it.createOneShotDataEvent() }
        .filter { !it.handled }
        .flowOn(AppDispatchers.default)
        .stateIn(this, SharingStarted.Lazily, OneShotDataEvent(DeepLinkTarget.IdleTarget, true))

    /**
     * tryEmit on a MutableStateFlow always succeeds by replacing the value; a string equal to the
     * current one is conflated and triggers no new resolution.
     */
    fun handleNavigationData(navigationData: String) {
        navigationDataFlow.tryEmit(navigationData)
    }

    private fun resolveTarget(
        navigationData: String,
        currentUserType: UserRole
    ): DeepLinkTarget? {
        // Segments are type, tmdbId and media type name; for example "status_update:550:X" yields
        // Detail("550", X) when X is a MediaType constant name, and any segments after the third
        // are ignored.
        val split = navigationData.split(":")
        // split always returns at least one element, so a string without a colon is taken whole as
        // the type.
        return when (val navigationType = split.getOrNull(0)) {
            DefaultNavigationParams.NEW_WISH -> {
                // Role checks rely on UserRole's ordering: any role at or above ADMIN passes.
                if (currentUserType >= UserRole.ADMIN) {
                    DeepLinkTarget.AdminTarget
                } else {
                    // Logging is skipped when no logger is registered, so the message string is
                    // never built in that case.
                    if (Log.loggerCount() > 0)
                        Log.log(null, "Received navigation type: $navigationType but current user is not admin")
                    null
                }
            }
            DefaultNavigationParams.NEW_PASSWORD_RESET_REQUEST -> {
                if (currentUserType >= UserRole.MASTER) {
                    DeepLinkTarget.MasterTarget
                } else {
                    if (Log.loggerCount() > 0)
                        Log.log(null, "Received navigation type: $navigationType but current user is not master")
                    null
                }
            }
            DefaultNavigationParams.NEW_USER -> {
                if (currentUserType >= UserRole.MASTER) {
                    DeepLinkTarget.MasterTarget
                } else {
                    if (Log.loggerCount() > 0)
                        Log.log(null, "Received navigation type: $navigationType but current user is not master")
                    null
                }
            }
            // Both types lead to the same detail target and need no role check, only a tmdbId and
            // a valid media type.
            DefaultNavigationParams.STATUS_UPDATE, DefaultNavigationParams.SUBSCRIPTION -> {
                val tmdbId = split.getOrNull(1)

                if (tmdbId == null) {
                    if (Log.loggerCount() > 0)
                        Log.log(null, "Received navigation type: $navigationType but could not extract tmdbId. NavigationData received: $navigationData")
                    return null
                }

                val mediaTypeString = split.getOrNull(2)

                if (mediaTypeString == null) {
                    if (Log.loggerCount() > 0)
                        Log.log(null, "Received navigation type: $navigationType but could not extract mediaType. NavigationData received: $navigationData")
                    return null
                }

                // valueOf needs the exact constant name, case included; anything else is logged
                // together with the valid names and the link is dropped.
                val mediaType = try {
                    MediaType.valueOf(mediaTypeString)
                } catch (e: IllegalArgumentException) {
                    if (Log.loggerCount() > 0)
                        Log.log(null, "Could not get enum from mediaTypeString $mediaTypeString. Got enumValues: ${MediaType.values().joinToString()}")
                    return null
                }

                return DeepLinkTarget.Detail(tmdbId, mediaType)
            }
            else -> {
                if (Log.loggerCount() > 0)
                    Log.log(null, "Received navigation data: $navigationData but could not find known navigation type")
                null
            }
        }
    }

    private object DefaultNavigationParams {
        const val STATUS_UPDATE: String = "status_update"
        const val NEW_WISH: String = "new_wish"
        const val NEW_USER: String = "new_user"
        const val SUBSCRIPTION: String = "subscription"
        const val NEW_PASSWORD_RESET_REQUEST: String = "new_password_reset_request"
    }

    /**
     * Cancellation is the normal way coroutines stop, so only other exceptions are logged.
     */
    private class LoggingExceptionHandler :
        CoroutineExceptionHandler {
        /**
         * Returning the CoroutineExceptionHandler key lets the coroutine context find this element
         * as the scope's exception handler.
         */
        override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception !is CancellationException) {
                if (Log.loggerCount() > 0)
                    Log.log(exception, "An exception occurred:")
            }
        }
    }
}
