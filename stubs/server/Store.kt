// Stand-in for the app's REST server (not the real server): users, tokens, wishes and password-change requests, in memory.
package server

import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID

/** Ends a request with [status]; the message goes out as plain text. */
class ApiFailure(val status: Int, message: String) : RuntimeException(message)

class Account(
    val username: String,
    var passwordHash: String,
    val name: String?,
    val familyName: String?,
    val joinDate: Instant,
    var role: Role,
    var state: UserState,
) {
    var wishCount = 0
    val subscriptions = LinkedHashSet<String>()
    val devices = LinkedHashMap<String, String>()
    var firebaseToken: String? = null
    var lastModified: Instant = joinDate

    /** "name familyName" when either is known, otherwise the username (as the app shows it). */
    val displayName: String
        get() = listOfNotNull(name, familyName).joinToString(" ").ifEmpty { username }
}

class StoredWish(
    val guid: String,
    val tmdbId: String,
    val username: String,
    val wishDate: Instant,
    val type: WishType,
) {
    var state = WishState.PENDING
    var deleted = false
    var doneDate: Instant? = null
    val interestedUsers = LinkedHashSet<String>()
    var lastModified: Instant = wishDate
}

class RefreshSession(val username: String, val deviceGuid: String, val expiresAt: Instant)

/** Not thread-safe: the HTTP layer calls it under one lock. */
class Store(private val catalogue: Catalogue) {
    var accessTokenLifetime: Duration = Duration.ofMinutes(15)
    var refreshTokenLifetime: Duration = Duration.ofDays(30)

    private var jwt = Jwt()
    private val users = LinkedHashMap<String, Account>()
    private val wishes = LinkedHashMap<String, StoredWish>()
    private val resetRequests = LinkedHashMap<String, PasswordResetRequest>()
    private val refreshSessions = HashMap<String, RefreshSession>()
    private val onlineIds = catalogue.all.filter { it.initiallyOnline }.map { it.id }.toMutableSet()

    init {
        val master = Account(MASTER_USERNAME, MASTER_PASSWORD_HASH, "Master", null, Instant.now(), Role.MASTER, UserState.APPROVED)
        users[master.username] = master
    }

    // ---- accounts and tokens ----

    fun login(request: UserVM): LoginRefreshResponse {
        val account = users[request.username] ?: throw ApiFailure(404, "Unknown user ${request.username}")
        if (account.passwordHash != request.preHashedPassword) throw ApiFailure(401, "Wrong password")
        return openSession(account, request)
    }

    fun register(request: UserVM): LoginRefreshResponse {
        if (request.username.isBlank() || request.preHashedPassword.isBlank()) throw ApiFailure(400, "Username and password are required")
        if (request.username in users) throw ApiFailure(409, "Username ${request.username} is taken")
        val account = Account(
            request.username, request.preHashedPassword, request.surname, request.familyName, Instant.now(),
            Role.USER, UserState.WAITING_FOR_APPROVAL,
        )
        users[account.username] = account
        return openSession(account, request)
    }

    /** A new refresh token replaces the one this device had before. */
    private fun openSession(account: Account, request: UserVM): LoginRefreshResponse {
        account.devices[request.deviceGuid] = request.deviceDescription
        refreshSessions.values.removeIf { it.username == account.username && it.deviceGuid == request.deviceGuid }
        val refreshToken = UUID.randomUUID().toString()
        refreshSessions[refreshToken] = RefreshSession(account.username, request.deviceGuid, Instant.now().plus(refreshTokenLifetime))
        return LoginRefreshResponse(accessToken(account), refreshToken)
    }

    private fun accessToken(account: Account) = jwt.create(account.username, Instant.now().plus(accessTokenLifetime))

    /** A new access token; the refresh token stays the same (the app keeps the one it has). */
    fun refresh(authorization: String?): LoginRefreshResponse {
        val refreshToken = bearerToken(authorization)
        val session = refreshSessions[refreshToken] ?: throw ApiFailure(401, "Unknown refresh token")
        if (!Instant.now().isBefore(session.expiresAt)) {
            refreshSessions.remove(refreshToken)
            throw ApiFailure(401, "Expired refresh token")
        }
        return LoginRefreshResponse(accessToken(users.getValue(session.username)), refreshToken)
    }

    /** Forgets every session, as a restarted server does: access and refresh tokens issued so far are refused. */
    fun forgetSessions() {
        jwt = Jwt()
        refreshSessions.clear()
    }

    fun authenticate(authorization: String?): Account {
        val username = jwt.usernameOf(bearerToken(authorization), Instant.now())
            ?: throw ApiFailure(401, "Missing, invalid or expired access token")
        return users[username] ?: throw ApiFailure(401, "Unknown user in access token")
    }

    private fun bearerToken(authorization: String?): String {
        if (authorization == null || !authorization.startsWith("Bearer ")) throw ApiFailure(401, "Missing bearer token")
        return authorization.removePrefix("Bearer").trim()
    }

    private fun requireRole(caller: Account, role: Role) {
        if (caller.role < role) throw ApiFailure(403, "Needs role $role")
    }

    // ---- users ----

    /** Masters get every user; others only themselves. The caller's own record is always included. */
    fun users(caller: Account, since: Instant?): List<User> {
        val visible = if (caller.role >= Role.MASTER) users.values.toList() else listOf(caller)
        return visible.filter { it === caller || since == null || !it.lastModified.isBefore(since) }.map { userOf(it) }
    }

    fun setUserState(caller: Account, username: String, state: UserState) {
        requireRole(caller, Role.MASTER)
        val account = users[username] ?: throw ApiFailure(404, "Unknown user $username")
        account.state = state
        account.lastModified = Instant.now()
    }

    fun updateFirebaseToken(caller: Account, token: String) {
        caller.firebaseToken = token
    }

    fun changeSubscription(caller: Account, tmdbId: String, subscribe: Boolean): User {
        mediaOrNotFound(tmdbId)
        if (subscribe) caller.subscriptions += tmdbId else caller.subscriptions -= tmdbId
        caller.lastModified = Instant.now()
        return userOf(caller)
    }

    private fun userOf(account: Account) = User(
        account.username, account.passwordHash, account.name, account.familyName, wireTime(account.joinDate),
        account.wishCount, account.role, account.subscriptions.mapNotNull { catalogue.find(it) }.map { thumbnail(it) }.toSet(),
        account.state, isMinimal = false,
    )

    // ---- password-change requests ----

    fun createResetRequest(request: UserVM) {
        if (request.username !in users) throw ApiFailure(404, "Unknown user ${request.username}")
        if (request.preHashedPassword.isBlank()) throw ApiFailure(400, "Password is required")
        val code = UUID.randomUUID().toString()
        resetRequests[code] = PasswordResetRequest(code, request.username, request.preHashedPassword, wireTime(Instant.now()))
    }

    fun resetRequests(caller: Account): List<PasswordResetRequest> {
        requireRole(caller, Role.MASTER)
        return resetRequests.values.toList()
    }

    /** The user's password becomes the requested one. */
    fun approveResetRequest(caller: Account, requestCode: String) {
        requireRole(caller, Role.MASTER)
        val request = resetRequests.remove(requestCode) ?: throw ApiFailure(404, "Unknown request $requestCode")
        val account = users[request.username] ?: throw ApiFailure(404, "Unknown user ${request.username}")
        account.passwordHash = request.passwordHash
        account.lastModified = Instant.now()
    }

    fun deleteResetRequest(caller: Account, requestCode: String) {
        requireRole(caller, Role.MASTER)
        resetRequests.remove(requestCode) ?: throw ApiFailure(404, "Unknown request $requestCode")
    }

    // ---- wishes ----

    /** Every user's wishes, deleted ones included, changed at or after [since] (all when null). */
    fun wishes(since: Instant?): List<Wish> =
        wishes.values.filter { since == null || !it.lastModified.isBefore(since) }.map { wishOf(it) }

    fun placeWish(caller: Account, guid: String, tmdbId: String, type: WishType): MediaDetail {
        val media = mediaOrNotFound(tmdbId)
        if (guid in wishes) throw ApiFailure(409, "Wish $guid exists")
        wishes[guid] = StoredWish(guid, media.id, caller.username, Instant.now(), type)
        caller.wishCount++
        caller.lastModified = Instant.now()
        return detail(media)
    }

    /** Soft delete, so the next delta fetch carries it; owner or at least ADMIN. */
    fun deleteWish(caller: Account, guid: String): MediaDetail {
        val wish = liveWish(guid)
        if (wish.username != caller.username) requireRole(caller, Role.ADMIN)
        wish.deleted = true
        wish.lastModified = Instant.now()
        return detail(mediaOrNotFound(wish.tmdbId))
    }

    fun changeInterest(caller: Account, guid: String, interested: Boolean): MediaDetail {
        val wish = liveWish(guid)
        if (interested) wish.interestedUsers += caller.username else wish.interestedUsers -= caller.username
        wish.lastModified = Instant.now()
        return detail(mediaOrNotFound(wish.tmdbId))
    }

    /** Each id is a wish guid or, failing that, the tmdbId of live wishes (the admin screen sends tmdbIds). */
    fun changeStates(caller: Account, request: AdminChangeWishStateRequestModel) {
        requireRole(caller, Role.ADMIN)
        val now = Instant.now()
        val targets = request.wishGuids.flatMap { id ->
            wishes[id]?.let { listOf(it) } ?: wishes.values.filter { it.tmdbId == id && !it.deleted }
        }.toSet()
        for (wish in targets) {
            wish.state = request.newState
            wish.doneDate = if (request.newState == WishState.DONE) wish.doneDate ?: now else null
            wish.lastModified = now
            if (request.newState == WishState.DONE && onlineIds.add(wish.tmdbId)) {
                // The media is in the library now: other wishes for it carry the new thumbnail.
                wishes.values.filter { it.tmdbId == wish.tmdbId }.forEach { it.lastModified = now }
            }
        }
    }

    private fun liveWish(guid: String): StoredWish =
        wishes[guid]?.takeUnless { it.deleted } ?: throw ApiFailure(404, "Unknown wish $guid")

    private fun wishOf(wish: StoredWish) = Wish(
        wish.guid, wish.tmdbId, displayNameOf(wish.username), wish.username, wireTime(wish.wishDate), wish.type,
        wish.state, wish.deleted, wish.doneDate?.let { wireTime(it) }, thumbnail(mediaOrNotFound(wish.tmdbId)),
        wish.interestedUsers.toSet(),
    )

    private fun displayNameOf(username: String) = users[username]?.displayName ?: username

    // ---- catalogue ----

    fun mediaOrNotFound(tmdbId: String): Media = catalogue.find(tmdbId) ?: throw ApiFailure(404, "Unknown media $tmdbId")

    fun isOnline(media: Media) = media.id in onlineIds || media.root.id in onlineIds

    fun thumbnail(media: Media) = MediaThumbnail(media.id, media.title, isOnline(media), media.type, media.releaseDate, media.posterPath)

    /** The media of [type] with [tmdbId], with the most recent live wish for it laid over. */
    fun detail(type: MediaType, tmdbId: String): MediaDetail {
        val media = mediaOrNotFound(tmdbId)
        if (media.type != type) throw ApiFailure(404, "$tmdbId is a ${media.type}, not a $type")
        return detail(media)
    }

    private fun detail(media: Media): MediaDetail {
        val wish = wishes.values.filter { it.tmdbId == media.id && !it.deleted }.maxByOrNull { it.wishDate }
        return MediaDetail(
            tmdbId = media.id,
            title = media.title,
            releaseDate = media.releaseDate,
            posterPath = media.posterPath,
            backdropPath = media.backdropPath,
            isOnline = isOnline(media),
            overview = media.overview,
            rating = media.rating,
            cast = media.cast.map { CastThumbnail(it.id, it.character, it.name, null) },
            similar = catalogue.similar(media).map { thumbnail(it) },
            seasons = if (media.type == MediaType.SERIES) media.children.map { thumbnail(it) } else emptyList(),
            episodes = if (media.type == MediaType.SEASON) media.children.map { thumbnail(it) } else emptyList(),
            parentTitle = media.parent?.title,
            grandParentTitle = media.parent?.parent?.title,
            wishGuid = wish?.guid,
            wishedByDisplayName = wish?.let { displayNameOf(it.username) },
            wishedByUsername = wish?.username,
            wishDate = wish?.let { wireTime(it.wishDate) },
            wishType = wish?.type,
            wishState = wish?.state,
            otherInterestedUsers = wish?.interestedUsers?.toSet() ?: emptySet(),
        )
    }

    companion object {
        const val MASTER_USERNAME = "master"
        const val MASTER_PASSWORD = "masterpass"

        /** The app's pre-hash: (String.hashCode() * 35 / 15) in Int arithmetic, as decimal text. */
        fun appPasswordHash(password: String): String = (password.hashCode() * 35 / 15).toString()

        val MASTER_PASSWORD_HASH = appPasswordHash(MASTER_PASSWORD)

        /** ISO-8601 UTC to the second, e.g. 2024-05-01T10:15:30Z. */
        fun wireTime(instant: Instant): String = instant.truncatedTo(ChronoUnit.SECONDS).toString()
    }
}
