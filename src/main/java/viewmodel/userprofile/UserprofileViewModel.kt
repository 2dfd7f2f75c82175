/*
 * Builds the state of a profile screen. It combines the signed-in user with the user looked up by
 * username, picks one of them, and wraps that user's fields and two paged wish lists into
 * UiState.UserData. Each time the combined user changes, mapLatest creates new paging sources, so
 * the StateFlows in the newest emission are the live ones. All of this work runs on
 * AppDispatchers.default.
 */
package viewmodel.userprofile

import dispatchers.AppDispatchers
import app.model.DownloadStatus
import app.model.UserRole
import app.paging.FlowPagingDataSource
import app.paging.PagingState
import app.pridevan.repository.UserRepository
import app.pridevan.repository.WishRepository
import ch.torvovio.plexcompanion.mobile.shared.data.model.MediaThumbnail
import ch.torvovio.plexcompanion.mobile.shared.data.model.Wish
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

class UserprofileViewModel(
    username: String,
    userRepository: UserRepository,
    private val wishRepository: WishRepository
) {

    // Masters and above see the requested user's profile, everyone else sees their own.
    val uiModel: Flow<UiState> =
        combine(userRepository.currentUserFlow, userRepository.getUserFlow(username)) { current, other ->
            (current?.userType ?: UserRole.USER).let {
                if (it >= UserRole.MASTER && other != null) {
                    // Only reached when other is non-null; a master whose lookup yields null sees
                    // their own profile instead.
                    other
                } else {
                    current
                }
            }
        }
            .filterNotNull()
            .mapLatest { user ->
                val openWishes = FlowPagingDataSource(
                    fetchAction = {
                        wishRepository.observeWishesByUsernameAndState(
                            username = user.username,
                            wishState = DownloadStatus.PENDING,
                            count = 20,
                            offset = it * 20
                        )
                    },
                    transformAction = { _, page ->
                        if (page.size < 20) {
                            // The page index it becomes the offset it * 20, so page 2 reads rows
                            // 40 to 59. A page with fewer than 20 items is reported as NoMoreData.
                            PagingState.NoMoreData(page)
                        } else {
                            PagingState.Page(page)
                        }
                    }
                )

                // Uses the same paging scheme as openWishes but drops the PENDING filter, so this
                // list holds wishes in every state.
                val allWishes = FlowPagingDataSource(
                    fetchAction = {
                        wishRepository.observeWishesByUsername(
                            username = user.username,
                            count = 20,
                            offset = it * 20
                        )
                    },
                    transformAction = { _, page ->
                        if (page.size < 20) {
                            PagingState.NoMoreData(page)
                        } else {
                            PagingState.Page(page)
                        }
                    }
                )

                // A missing first name or family name is shown as "<unknown>". The screen collects
                // the wish pages through their own StateFlows, apart from uiModel.
                UiState.UserData(
                    displayName = user.displayName,
                    username = user.username,
                    firstName = user.name ?: "<unknown>",
                    lastName = user.familyName ?: "<unknown>",
                    userType = user.userType,
                    wishCount = user.wishCount,
                    openWishes = openWishes.pagingState,
                    allWishes = allWishes.pagingState,
                    subscriptions = user.subscriptions
                )
            }
            .flowOn(AppDispatchers.default)

    sealed interface UiState {
        object Empty : UiState
        // As a data class, its equality compares the StateFlow references, not the pages they
        // currently hold.
        data class UserData(
            val displayName: String,
            val username: String,
            val firstName: String,
            val lastName: String,
            val userType: UserRole,
            val wishCount: Int,
            val openWishes: StateFlow<PagingState<Wish>>,
            val allWishes: StateFlow<PagingState<Wish>>,
            val subscriptions: Set<MediaThumbnail>
        ) : UiState

    }
}
