// Stand-in for a minified library name: Ktor's HttpClient.
package of

typealias a_2 = io.ktor.client.HttpClient
