/*
 * Turns login and registration calls on AuthRepository into a stream of UI states held in one
 * MutableStateFlow. The UserInteraction state carries the two action lambdas. Calling either one
 * emits a progress state, launches a coroutine in this view model's own scope, and then emits
 * LoggedIn or a Failure built from the result. A Failure carries a retry lambda that puts a fresh
 * UserInteraction back into the state. Exceptions thrown in the launched work reach the scope's
 * handler, which emits a Failure with Unknown.
 */
package app.changepassword

import dispatchers.AppDispatchers
import app.auth.AuthRepository
import app.auth.LoginResult as AuthResult
import app.logging.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LoginViewModel(
    private val authRepository: AuthRepository
) : CoroutineScope {

    /**
     * Starts in the interaction state, so the first value held is one whose actions can be
     * invoked.
     */
    private val uiModelState = MutableStateFlow<UiModel>(createUserInteraction())

    /**
     * onStart emits a new UserInteraction to each collector before the current state value; if the
     * state is already LoggedIn, a new collector sees UserInteraction and then LoggedIn.
     */
    val uiModelFlow: Flow<UiModel> = uiModelState
        .onStart { emit(createUserInteraction()) }
        .flowOn(AppDispatchers.default)

    sealed interface UiModel {

        data class UserInteraction(
            val loginAction: (username: String, password: String) -> Unit,
            val registerAction: (
                username: String,
                password: String,
                firstName: String,
                lastName: String
            ) -> Unit
        ) : UiModel

        object LoggingIn : UiModel
        object Registering : UiModel
        object LoggedIn : UiModel
        data class Failure(
            val result: AuthResult,
            val retryAction: () -> Unit,
        ) : UiModel
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later login or register
     * calls can still launch.
     */
    override val coroutineContext = AppDispatchers.default +
            SupervisorJob() +
            CoroutineExceptionHandler { _, exception ->
                if (Log.treeCount() > 0) {
                    Log.log(exception, "Login/Registering failed with exception:")
                }

                // tryEmit on a MutableStateFlow does not suspend or drop, so this failure replaces
                // the LoggingIn or Registering state.
                uiModelState.tryEmit(buildFailure(AuthResult.Unknown))
            }

    private fun createUserInteraction(): UiModel.UserInteraction = UiModel.UserInteraction(
        loginAction = { username, password ->
            uiModelState.tryEmit(UiModel.LoggingIn)
            launch {
                val result = authRepository.login(username, password)
                when {
                    result == AuthResult.Success -> {
                        // Handle success state
                        uiModelState.tryEmit(UiModel.LoggedIn)
                    }

                    // Each listed non-success result is wrapped unchanged in a Failure, so the UI
                    // can tell which one occurred.
                    result is AuthResult.WrongPassword ||
                        result is AuthResult.NotFound ||
                            result is AuthResult.ServerError ||
                            result == AuthResult.Unknown ||
                            result is AuthResult.UsernameTaken -> {
                        uiModelState.tryEmit(buildFailure(result))
                    }
                }
            }
        },
        registerAction = { username, password, firstName, lastName ->
            uiModelState.tryEmit(UiModel.Registering)
            launch {
                // register takes firstName and lastName before password, an order that differs
                // from the lambda's parameters.
                val result = authRepository.register(username, firstName, lastName, password)
                when {
                    result == AuthResult.Success -> {
                        uiModelState.tryEmit(UiModel.LoggedIn)
                    }

                    result is AuthResult.WrongPassword ||
                        result is AuthResult.NotFound ||
                            result is AuthResult.ServerError ||
                            result == AuthResult.Unknown ||
                            result is AuthResult.UsernameTaken -> {
                        uiModelState.tryEmit(buildFailure(result))
                    }
                }
            }
        }
    )

    private fun buildFailure(result: AuthResult) =
        UiModel.Failure(result) {
            // Retrying returns to the user interaction state
            uiModelState.tryEmit(createUserInteraction())
        }
}
