/*
 * Drives a password-reset form as one StateFlow of UI states combined from four flows: username,
 * password, loading flag and last result. Field edits are debounced per key through a job map. The
 * request runs in this object's own scope and maps failures to PasswordResetResult values. Retry
 * clears the result, which brings back the input state with the last debounced text.
 */
package app.changepassword

import dispatchers.AppDispatchers
import app.model.PasswordResetResult
import app.model.Result
import app.pridevan.repository.PasswordResetRequestRepository
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class ChangePasswordViewModel(
    private val passwordResetRequestRepository: PasswordResetRequestRepository
) : CoroutineScope {
    /**
     * SupervisorJob stops one failed child from cancelling the scope and the other jobs; the
     * handler catches exceptions that escape launched coroutines.
     */
    private val scopeContext = AppDispatchers.default
        .plus(SupervisorJob())
        .plus(object : CoroutineExceptionHandler {
            override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Logs only when a Timber tree has been planted.
                if (Timber.treeCount > 0) {
                    Timber.e(exception, "PasswordReset failed with exception:")
                }
                // Emitting Unknown shows Failure and, through the onEach on resultFlow, clears
                // loading.
                resultFlow.tryEmit(PasswordResetResult.Unknown)
            }

        })
    override val coroutineContext: CoroutineContext
        get() = scopeContext

    private val usernameFlow = MutableStateFlow("")
    private val passwordFlow = MutableStateFlow("")
    private val loadingFlow = MutableStateFlow(false)
    /**
     * Null means no request has finished yet, or the user chose retry.
     */
    private val resultFlow = MutableStateFlow<PasswordResetResult?>(null)

    /**
     * Each resultFlow value, the initial null included, first resets loading to false, so a
     * finished request ends Loading; the flow runs only while collected.
     */
    val uiModel: StateFlow<UiState> = combine(
        usernameFlow,
        passwordFlow,
        loadingFlow,
        resultFlow.onEach { loadingFlow.tryEmit(false) }
    ) { username, password, loading, result ->
        if (loading) {
            // Loading wins over any stored result.
            UiState.Loading
        } else {
            when (result) {
                // Retry sets the result to null, which shows the form again with the username and
                // password still held in their flows.
                PasswordResetResult.Rejected,
                is PasswordResetResult.Pending,
                is PasswordResetResult.UserNotFound,
                PasswordResetResult.Unknown,
                is PasswordResetResult.Error ->
                    UiState.Failure(
                        result = result,
                        retry = { resultFlow.tryEmit(null) }
                    )

                PasswordResetResult.Success ->
                    UiState.Success

                // Both validations accept three or more characters, so "ab" fails and "abc"
                // passes.
                null ->
                    UiState.UserInput(
                        username = username,
                        setUsernameAction = { newUsername -> replaceJob("username") { usernameFlow.tryEmit(newUsername) } },
                        password = password,
                        setPasswordAction = { newPassword -> replaceJob("password") { passwordFlow.tryEmit(newPassword) } },
                        usernameValidationFunction = { usernameToCheck -> usernameToCheck.length >= 3 },
                        passwordValidationFunction = { passwordToCheck -> passwordToCheck.length >= 3 },
                        requestAction = {
                            loadingFlow.tryEmit(true)
                            launch {
                                // Sends the values captured when this state was built, so text
                                // still waiting in replaceJob is not sent.
                                val result = passwordResetRequestRepository.createPasswordResetRequest(username, password)
                                val uiResult = when (result) {
                                    is Result.Failure ->
                                        result.error.toResult(username)

                                    is Result.Success ->
                                        PasswordResetResult.Success
                                }
                                resultFlow.tryEmit(uiResult)
                            }
                        }
                    )
            }
        }
    }
        .flowOn(AppDispatchers.default)
        .stateIn(
            scope = this,
            initialValue = UiState.Loading,
            started = SharingStarted.WhileSubscribed()
        )

    /**
     * Only ResponseException errors with the listed codes map to specific results. Everything else is Unknown.
     */
    private fun Throwable.toResult(username: String): PasswordResetResult =
        if (this is ResponseException) {
            // 404 keeps the username in UserNotFound; 400, 401 and 403 all become Rejected.
            when (response.status) {
                HttpStatusCode.NotFound ->
                    PasswordResetResult.UserNotFound(username)

                HttpStatusCode.BadRequest,
                HttpStatusCode.Unauthorized,
                HttpStatusCode.Forbidden ->
                    PasswordResetResult.Rejected

                else ->
                    PasswordResetResult.Unknown
            }
        } else {
            PasswordResetResult.Unknown
        }

    private var jobs = mutableMapOf<String, Job>()

    // Debounces updates per key: a newer action for the same key cancels the pending one.
    private fun replaceJob(key: String, action:  () -> Unit) {
        // Cancelling the previous job drops its update if the delay has not ended.
        jobs[key]?.cancel()
        jobs[key] = launch {
            // Typing "a" then "ab" within half a second emits only "ab", half a second after the
            // last edit.
            delay(0.5.seconds)
            action()
        }
    }

    sealed interface UiState {
        /**
         * Also the value uiModel starts with before the combined flows produce one.
         */
        object Loading : UiState

        data class UserInput(
            val username: String,
            val setUsernameAction: (String) -> Unit,
            val password: String,
            val setPasswordAction: (String) -> Unit,
            val usernameValidationFunction: (String) -> Boolean,
            val passwordValidationFunction: (String) -> Boolean,
            val requestAction: () -> Unit
        ) : UiState

        object Success : UiState

        /**
         * Keeps the mapped result for display, and retry to return to the input form.
         */
        data class Failure(
            val result: PasswordResetResult,
            val retry:  () -> Unit
        ) : UiState
    }
}
