/*
 * Drives a media detail screen by combining the fetched detail, a pending-operation flag, the
 * latest error and the current user into one UiState. Every user action is a closure stored inside
 * that state. The two private MutableStateFlows are the only writable state: fetches, wish changes
 * and subscription changes run as coroutines in this object's own scope and report back only by
 * emitting into them, which re-runs the combine. A non-null error takes precedence over everything
 * else, and a missing detail triggers a fetch. Action closures are rebuilt on each emission, so
 * each one captures the detail and user it was built from.
 */
package viewmodel.detail

import api.ApiException
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaDetail
import dispatchers.AppDispatchers
import http.ErrorCodes
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.logging.Log
import app.model.DownloadStatus
import app.model.MediaType
import app.model.PreferenceType
import app.model.Result
import app.model.UserRole
import app.pridevan.repository.MediaDetailRepository
import app.pridevan.repository.UserRepository
import app.pridevan.repository.WishRepository
import app.i18n.LoadingMessages
import ui.UiError

/**
 * Acts as its own CoroutineScope, so every launch below runs on the default dispatcher under a
 * SupervisorJob, and one failed child does not cancel its siblings or the uiModel sharing
 * coroutine.
 */
class DetailViewModel(
    private val tmdbId: String,
    private val mediaType: MediaType,
    private val userRepository: UserRepository,
    private val detailRepository: MediaDetailRepository,
    private val wishRepository: WishRepository,
    randomLoadingTextProvider: LoadingMessages,
) : CoroutineScope {

    private val scopeContext: CoroutineContext = AppDispatchers.default + SupervisorJob() +
        object : CoroutineExceptionHandler {
            // The element must be registered under the CoroutineExceptionHandler key, or the scope
            // would not find this handler when a launched coroutine throws.
            override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

            // Uncaught failures are logged and surfaced as the failure state
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Cancellation is ordinary coroutine shutdown and is not turned into a failure
                // screen.
                if (exception !is CancellationException) {
                    if (Log.loggerCount() > 0) {
                        Log.error(exception, "An exception occurred:")
                    }
                    // A StateFlow tryEmit never suspends and always succeeds. The failure then
                    // wins over every other state in the combine below; the loading flag is reset
                    // after it, so that retry returns to an actionable view.
                    failureState.tryEmit(exception)
                    // Keeps the shown detail and only clears the pending flag. For example, if a
                    // wish call throws while the pair is (detail, true), retry then yields
                    // (detail, false) and the Ready branch instead of the action-less pending
                    // view.
                    loadingState.tryEmit(loadingState.value.first to false)
                }
            }
        }

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    /**
     * Only Failure carries the error; Loading is shown only while no detail exists yet.
     */
    sealed interface UiState {
        data class Loading(
            val loadingText: String,
        ) : UiState

        data class Loaded(
            val mediaDetail: MediaDetail,
            val wishActions: WishActions,
            val subscriptionActions: SubscriptionActions?,
        ) : UiState {
            /**
             * Each nullable action in Ready is null exactly when the condition for offering that
             * operation fails in the combine below.
             */
            sealed interface WishActions {
                object NoWishActions : WishActions
                data class Ready(
                    val requestAction: (() -> Unit)?,
                    val requestQualityAction: (() -> Unit)?,
                    val requestLanguageAction: (() -> Unit)?,
                    val deleteWishAction: (() -> Unit)?,
                    val addInterestAction: (() -> Unit)?,
                    val removeInterestAction: (() -> Unit)?,
                ) : WishActions
            }

            /**
             * The whole subscription field is null for media types other than SERIES.
             */
            sealed interface SubscriptionActions {
                data class Subscribe(val action: () -> Unit) : SubscriptionActions
                object IgnoredSubscription : SubscriptionActions
                data class Unsubscribe(val action: () -> Unit) : SubscriptionActions
                object NotApplicable : SubscriptionActions
            }
        }

        /**
         * retryAction only clears the stored error, so what follows depends on loadingState: a
         * refetch if no detail was ever loaded, otherwise the last detail again.
         */
        data class Failure(
            val result: UiError,
            val retryAction: () -> Unit,
        ) : UiState
    }

    /**
     * First is the last known detail, null until the first fetch succeeds; second is true while an
     * operation is in flight. The initial value (null, true) makes the first combine run start the
     * fetch.
     */
    private val loadingState = MutableStateFlow<Pair<MediaDetail?, Boolean>>(null to true)
    /**
     * Holds the most recent error from a repository result or the exception handler; null means no
     * failure is shown.
     */
    private val failureState = MutableStateFlow<Throwable?>(null)

    /**
     * Re-evaluated whenever the detail, the error or the current user changes. Because
     * MutableStateFlow skips equal values, re-emitting an identical pair does not re-run it.
     */
    val uiModel: StateFlow<UiState> = combine(
        loadingState,
        failureState,
        userRepository.currentUserFlow,
    ) { (mediaDetail, isLoading), failure, currentUser ->
        if (Log.loggerCount() > 0) {
            Log.debug(null, "FLOWDEBUG: combine(mediaDetail: ${mediaDetail?.tmdbId}, isLoading: $isLoading, failure: $failure, currentUser: ${currentUser?.username})")
        }
        // With no user the list is empty. For example, a user subscribed to "1399" viewing series
        // "1399" gets Unsubscribe.
        val subscribedTmdbIds = currentUser?.subscriptions?.map { it.tmdbId } ?: emptyList()

        when {
            failure != null -> {
                UiState.Failure(
                    ApiException.of(failure).toUiError(),
                    retryAction = { failureState.tryEmit(null) },
                )
            }
            // Every run of this branch launches a fetch, including the run after retry clears an
            // error from a failed first load. A successful fetch emits (detail, false), which
            // leads straight to the Ready branch.
            mediaDetail == null -> {
                if (Log.loggerCount() > 0) {
                    Log.debug(null, "FLOWDEBUG: fetch in instance: $this")
                }
                launch {
                    when (val result = detailRepository.getMediaDetail(tmdbId, mediaType)) {
                        is Result.Failure -> failureState.tryEmit(result.error)
                        is Result.Success -> loadingState.tryEmit(result.value to false)
                    }
                }
                UiState.Loading(
                    randomLoadingTextProvider.randomMessage(),
                )
            }
            // While an operation is pending, the detail stays visible but NoWishActions prevents a
            // second wish call. For series, the subscription field holds an inert value instead of
            // a closure.
            isLoading -> {
                if (Log.loggerCount() > 0) {
                    Log.debug(null, "FLOWDEBUG: loading")
                }
                UiState.Loaded(
                    mediaDetail = mediaDetail,
                    wishActions = UiState.Loaded.WishActions.NoWishActions,
                    subscriptionActions = when (mediaType) {
                        MediaType.SERIES -> {
                            // Subscription state comes from the current user's subscriptions, not from
                            // the detail itself.
                            if (mediaDetail.tmdbId in subscribedTmdbIds) {
                                UiState.Loaded.SubscriptionActions.NotApplicable
                            } else {
                                UiState.Loaded.SubscriptionActions.IgnoredSubscription
                            }
                        }
                        else -> null
                    },
                )
            }
            else -> {
                // A null status means no wish exists yet for this title.
                val downloadStatus = mediaDetail.wishState
                val currentRole = currentUser?.userType ?: UserRole.USER
                // With no current user both sides can be null, so an unwished title counts as the
                // user's own request.
                val isOwnRequest = mediaDetail.wishedByUsername == currentUser?.username

                UiState.Loaded(
                    mediaDetail = mediaDetail,
                    wishActions = UiState.Loaded.WishActions.Ready(
                        requestAction = if (downloadStatus == null && !mediaDetail.isOnline) {
                            // A plain request is offered only when no wish exists and the title is
                            // not online. Status null with isOnline false gives REQUEST; with
                            // isOnline true, QUALITY and LANGUAGE are offered instead.
                            makeRequest(mediaDetail, PreferenceType.REQUEST)
                        } else {
                            null
                        },
                        requestQualityAction = if (downloadStatus == null && mediaDetail.isOnline) {
                            makeRequest(mediaDetail, PreferenceType.QUALITY)
                        } else if (downloadStatus == DownloadStatus.DONE) {
                            // After a wish reaches DONE, quality and language requests become
                            // available again. Any other non-null status offers none of the three
                            // request actions.
                            makeRequest(mediaDetail, PreferenceType.QUALITY)
                        } else {
                            null
                        },
                        requestLanguageAction = if (downloadStatus == null && mediaDetail.isOnline) {
                            makeRequest(mediaDetail, PreferenceType.LANGUAGE)
                        } else if (downloadStatus == DownloadStatus.DONE) {
                            makeRequest(mediaDetail, PreferenceType.LANGUAGE)
                        } else {
                            null
                        },
                        deleteWishAction = if (mediaDetail.wishedByUsername != null && (isOwnRequest || currentRole >= UserRole.ADMIN)) {
                            {
                                // Switches to the pending view before the call. On success, the
                                // detail returned by the repository replaces the shown one.
                                loadingState.tryEmit(mediaDetail to true)
                                launch {
                                    // If the detail has no wishGuid, requireNotNull throws inside
                                    // the coroutine, and the scope's handler turns that into a
                                    // Failure state.
                                    when (val result = wishRepository.deleteWish(requireNotNull(mediaDetail.wishGuid))) {
                                        is Result.Failure -> {
                                            loadingState.tryEmit(mediaDetail to false)
                                            failureState.tryEmit(result.error)
                                        }
                                        is Result.Success -> loadingState.tryEmit(result.value to false)
                                    }
                                }
                            }
                        } else {
                            null
                        },
                        addInterestAction = if (!isOwnRequest && downloadStatus != null && downloadStatus < DownloadStatus.DONE && !mediaDetail.otherInterestedUsers.contains(currentUser?.username)) {
                            {
                                // Interest can only be added to someone else's wish that is still
                                // ordered below DONE and does not already list this user.
                                loadingState.tryEmit(mediaDetail to true)
                                launch {
                                    // Without a current user, requireNotNull throws here, and the
                                    // exception handler surfaces it as a Failure.
                                    when (val result = wishRepository.addInterest(requireNotNull(mediaDetail.wishGuid), requireNotNull(currentUser?.username))) {
                                        is Result.Failure -> {
                                            loadingState.tryEmit(mediaDetail to false)
                                            failureState.tryEmit(result.error)
                                        }
                                        is Result.Success -> loadingState.tryEmit(result.value to false)
                                    }
                                }
                            }
                        } else {
                            null
                        },
                        removeInterestAction = if (!isOwnRequest && downloadStatus != null && downloadStatus < DownloadStatus.DONE && mediaDetail.otherInterestedUsers.contains(currentUser?.username)) {
                            {
                                // This mirrors the add case and is offered only when this user is
                                // already listed as interested.
                                loadingState.tryEmit(mediaDetail to true)
                                launch {
                                    when (val result = wishRepository.removeInterest(requireNotNull(mediaDetail.wishGuid), requireNotNull(currentUser?.username))) {
                                        is Result.Failure -> {
                                            loadingState.tryEmit(mediaDetail to false)
                                            failureState.tryEmit(result.error)
                                        }
                                        is Result.Success -> loadingState.tryEmit(result.value to false)
                                    }
                                }
                            }
                        } else {
                            null
                        },
                    ),
                    subscriptionActions = when (mediaType) {
                        // The choice between Unsubscribe and Subscribe comes only from the current
                        // user's subscription list, not from the detail.
                        MediaType.SERIES -> if (mediaDetail.tmdbId in subscribedTmdbIds) {
                            UiState.Loaded.SubscriptionActions.Unsubscribe(
                                action = {
                                    loadingState.tryEmit(mediaDetail to true)
                                    launch {
                                        // On success the same detail is re-emitted with the flag
                                        // cleared. The action flips to Subscribe only once
                                        // currentUserFlow emits a user without this subscription.
                                        when (val result = userRepository.unsubscribe(mediaDetail)) {
                                            is Result.Failure -> {
                                                loadingState.tryEmit(mediaDetail to false)
                                                failureState.tryEmit(result.error)
                                            }
                                            is Result.Success -> loadingState.tryEmit(mediaDetail to false)
                                        }
                                    }
                                },
                            )
                        } else {
                            UiState.Loaded.SubscriptionActions.Subscribe(
                                action = {
                                    loadingState.tryEmit(mediaDetail to true)
                                    launch {
                                        // As with unsubscribe, Unsubscribe appears only after
                                        // currentUserFlow reports the new subscription.
                                        when (val result = userRepository.subscribe(mediaDetail, mediaType)) {
                                            is Result.Failure -> {
                                                loadingState.tryEmit(mediaDetail to false)
                                                failureState.tryEmit(result.error)
                                            }
                                            is Result.Success -> loadingState.tryEmit(mediaDetail to false)
                                        }
                                    }
                                },
                            )
                        }

                        else -> null
                    },
                )
            }
        }
    }.flowOn(AppDispatchers.default)
        .stateIn(
            scope = this,
            started = SharingStarted.Lazily,
            initialValue = UiState.Loading(randomLoadingTextProvider.randomMessage()),
        )

    /**
     * Maps an ApiException's error code to a screen error: unreachable becomes Network, while
     * timeout, cancelled and server errors become Server. Any other code or exception type becomes
     * Unknown.
     */
    private fun Throwable.toUiError(): UiError =
        if (this !is ApiException) {
            UiError.Unknown
        } else {
            when (response.errorCode) {
                ErrorCodes.unreachable() -> UiError.Network
                ErrorCodes.timeout(),
                ErrorCodes.cancelled(),
                ErrorCodes.serverError(),
                -> UiError.Server
                else -> UiError.Unknown
            }
        }

    /**
     * Only builds the closure; nothing is sent until the UI invokes it. It is shared by the
     * REQUEST, QUALITY and LANGUAGE actions.
     */
    private fun makeRequest(mediaDetail: MediaDetail, type: PreferenceType): () -> Unit = {
        loadingState.tryEmit(mediaDetail to true)
        launch {
            // On failure, the pending flag is cleared before the error is emitted, so retry
            // returns to the Ready actions rather than the pending view.
            when (val result = wishRepository.placeWish(mediaDetail, type, mediaType)) {
                is Result.Failure -> {
                    loadingState.tryEmit(mediaDetail to false)
                    failureState.tryEmit(result.error)
                }
                is Result.Success -> loadingState.tryEmit(result.value to false)
            }
        }
    }
}
