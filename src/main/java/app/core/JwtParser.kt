package app.core

import kotlinx.serialization.json.Json

/**
 * Holds the Json that decodes JWT payloads.
 */
internal class JwtParser(val json: Json)
