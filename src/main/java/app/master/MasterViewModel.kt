/*
 * Builds the admin screen's state by combining the repository's users, a search query, a set of
 * selected usernames and the password reset requests into one UiState. Each recomputation filters
 * users by the query, splits them by approval state and wraps each user and each request with
 * callbacks. Those callbacks either emit a new value into the local search or selection flows,
 * which triggers another recomputation, or launch repository calls in this object's own scope. The
 * selection set is shared state: item callbacks write it, and the bulk state change reads and then
 * clears it.
 */
package app.master

import ch.torvovio.plexcompanion.mobile.shared.data.model.PasswordResetRequest
import ch.torvovio.plexcompanion.mobile.shared.data.model.User
import ch.torvovio.plexcompanion.mobile.shared.data.model.UserState
import app.pridevan.repository.PasswordResetRequestRepository
import app.pridevan.repository.UserRepository
import dispatchers.AppDispatchers
import app.logging.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MasterViewModel(
    private val userRepository: UserRepository,
    private val passwordResetRequestRepository: PasswordResetRequestRepository,
) : CoroutineScope {
    /**
     * The SupervisorJob keeps one failed launched call from cancelling its siblings or the shared
     * uiModel, and the handler receives uncaught failures from launched jobs.
     */
    override val coroutineContext: CoroutineContext =
        AppDispatchers.default + SupervisorJob() + LoggingExceptionHandler()

    /**
     * Holds the pending debounce job so that a newer query can cancel it before it emits.
     */
    private var searchQueryJob: Job? = null

    private val searchQueryFlow = MutableStateFlow("")
    /**
     * Selection is keyed by username, not by any separate id.
     */
    private val selectedUserIdsFlow = MutableStateFlow<Set<String>>(emptySet())

    /**
     * combine emits only after all four sources have produced a value and then re-runs on every
     * change; stateIn with Lazily starts collecting at the first subscriber and shows Idle until
     * then.
     */
    public val uiModel: StateFlow<UiState> = combine(
        userRepository.usersFlow,
        searchQueryFlow,
        selectedUserIdsFlow,
        passwordResetRequestRepository.requests,
    ) { users, searchQuery, selectedUserIds, passwordResetRequests ->
        val filteredUsers = users.filter { user ->
            searchQuery.isBlank() ||
                    user.username.contains(searchQuery, ignoreCase = true) ||
                    user.displayName.contains(searchQuery, ignoreCase = true)
        }
        val allUserWrappersWithoutSelection: List<MasterUserWrapper> = filteredUsers.map { user ->
            MasterUserWrapper(
                user = user,
                isSelected = selectedUserIds.contains(user.username),
                selectAction = { newState ->
                    if (newState) {
                        // Copies the selection captured when this state was built and adds the
                        // user, so with a snapshot of {a}, selecting b emits {a, b}; changing the
                        // snapshot in place would leave the flow's value unchanged.
                        selectedUserIdsFlow.tryEmit(selectedUserIds.toMutableSet().apply { add(user.username) })
                    } else {
                        selectedUserIdsFlow.tryEmit(selectedUserIds.toMutableSet().apply { remove(user.username) })
                    }
                },
            )
        }
        // A user whose state is none of the three checked here appears in no list.
        val approvedUsersWithoutSelection = allUserWrappersWithoutSelection.filter {
            it.user.userState == UserState.APPROVED
        }
        val notYetApprovedUsersWithoutSelection = allUserWrappersWithoutSelection.filter {
            it.user.userState == UserState.WAITING_FOR_APPROVAL
        }
        val deniedUsersWithoutSelection = allUserWrappersWithoutSelection.filter {
            it.user.userState == UserState.DENIED
        }
        // Only requests from users who pass the search are kept, so the query also narrows the
        // request list; the display name falls back to the raw username.
        val passwordResetRequestWrappersWithoutSelection = passwordResetRequests
            .filter { passwordResetRequest ->
                allUserWrappersWithoutSelection.map { it.user.username }
                    .contains(passwordResetRequest.username)
            }
            .map { passwordResetRequest ->
                PasswordResetRequestWrapper(
                    passwordResetRequest = passwordResetRequest,
                    displayName = users
                        .find { it.username == passwordResetRequest.username }
                        ?.displayName ?: passwordResetRequest.username,
                    approveAction = {
                        launch {
                            // Runs in this object's scope, so a thrown error is passed to
                            // LoggingExceptionHandler rather than to the caller.
                            passwordResetRequestRepository.acceptPasswordResetRequest(
                                passwordResetRequest.requestCode,
                            )
                        }
                    },
                    deleteAction = {
                        launch {
                            passwordResetRequestRepository.deletePasswordResetRequest(
                                passwordResetRequest.requestCode,
                            )
                        }
                    },
                )
            }

        UiState.Loaded(
            searchQuery = searchQuery,
            setSearchQueryAction = ::setSearchQuery,
            approvedUsers = approvedUsersWithoutSelection,
            notYetApprovedUsers = notYetApprovedUsersWithoutSelection,
            deniedUsers = deniedUsersWithoutSelection,
            passwordResetRequests = passwordResetRequestWrappersWithoutSelection,
            changeUserStateAction = { newState ->
                launch {
                    // Reads the selection at click time, not the snapshot, and changes each user
                    // one after another; with {a, b} and APPROVED that is two repository calls,
                    // after which the selection is cleared.
                    selectedUserIdsFlow.value.forEach { userId ->
                        userRepository.changeUserState(username = userId, newState)
                    }
                    selectedUserIdsFlow.tryEmit(emptySet())
                }
            },
            isAnySelectedFlow = selectedUserIdsFlow.mapLatest { selectedUserIds ->
                selectedUserIds.isNotEmpty()
            },
            selectAll = { userState ->
                val selectedUserIds = allUserWrappersWithoutSelection
                    .filter { it.user.userState == userState }
                    .map { it.user.username }
                    .toSet()
                selectedUserIdsFlow.tryEmit(selectedUserIds)
            },
            unselectAll = {
                selectedUserIdsFlow.tryEmit(emptySet())
            }
        )
    }.stateIn(
        scope = this,
        started = SharingStarted.Lazily,
        initialValue = UiState.Idle,
    )

    // Debounces typing: only the query still pending after half a second is applied.
    private fun setSearchQuery(searchQuery: String) {
        // Typing "a" and then "ab" within half a second cancels the first job, so only "ab"
        // reaches searchQueryFlow.
        searchQueryJob?.cancel()
        searchQueryJob = launch {
            delay(0.5.seconds)
            searchQueryFlow.tryEmit(searchQuery)
        }
    }

    /**
     * Idle is shown only until the first combined value arrives.
     */
    sealed interface UiState {
        object Idle : UiState

        data class Loaded(
            val searchQuery: String,
            val setSearchQueryAction: (String) -> Unit,
            val approvedUsers: List<MasterUserWrapper>,
            val notYetApprovedUsers: List<MasterUserWrapper>,
            val deniedUsers: List<MasterUserWrapper>,
            val passwordResetRequests: List<PasswordResetRequestWrapper>,
            val changeUserStateAction: (UserState) -> Unit,
            val isAnySelectedFlow: Flow<Boolean>,
            val selectAll: (UserState) -> Unit,
            val unselectAll: () -> Unit,
        ) : UiState
    }

    /**
     * isSelected is fixed when the wrapper is built; a change of selection yields new wrappers on
     * the next recomputation.
     */
    data class MasterUserWrapper(
        val user: User,
        val isSelected: Boolean,
        val selectAction: (Boolean) -> Unit,
    )

    data class PasswordResetRequestWrapper(
        val passwordResetRequest: PasswordResetRequest,
        val displayName: String,
        val approveAction: () -> Unit,
        val deleteAction: () -> Unit,
    )

    private class LoggingExceptionHandler : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is the normal way a job ends, for example a cancelled debounce, so it
            // is not logged.
            if (exception is CancellationException) {
                return
            }

            // Errors are logged only when at least one logger is registered; otherwise they are
            // dropped silently.
            if (Log.loggerCount() > 0) {
                Log.error(exception, "An exception occurred:")
            }
        }
    }
}
