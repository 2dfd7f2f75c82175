package serialization

import kotlinx.serialization.json.Json

/**
 * The one JSON configuration of the app, for the HTTP client's content negotiation, the API replies and the worker
 * parameters. Every key is written, nulls included; keys the app doesn't know are skipped when reading.
 */
val defaultJson: Json = Json {
    encodeDefaults = true
    explicitNulls = true
    ignoreUnknownKeys = true
}
