// Stand-in for the minified library name uf.x_2: io.ktor.client.plugins.ResponseException (Ktor 2.3.13), with the
// minified members the app calls on it and on its response.
package uf

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

typealias x_2 = ResponseException

/** response. */
fun x_2.a(): HttpResponse = response

/** HttpResponse.status. */
fun HttpResponse.f(): HttpStatusCode = status
