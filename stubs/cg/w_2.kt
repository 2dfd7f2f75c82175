// Stand-in for the minified library name cg.w_2: io.ktor.http.HttpStatusCode (Ktor 2.3.13); c = its Companion, with
// the status getters the app calls under minified names.
package cg

import io.ktor.http.HttpStatusCode

class w_2 private constructor() {
    /** HttpStatusCode.Companion. */
    class StatusCodes internal constructor() {
        /** NotFound: the password-change request named an unknown user. */
        fun y(): HttpStatusCode = HttpStatusCode.NotFound

        /** BadRequest: the server refused the request's content. */
        fun c(): HttpStatusCode = HttpStatusCode.BadRequest

        /** Unauthorized: the server refused the request's credentials. */
        fun P(): HttpStatusCode = HttpStatusCode.Unauthorized

        /** Forbidden: the server refused the request. */
        fun l(): HttpStatusCode = HttpStatusCode.Forbidden
    }

    companion object {
        @JvmField
        val c = StatusCodes()
    }
}
