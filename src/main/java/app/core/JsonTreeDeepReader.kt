/*
 * Reads one JSON element by peeking the lexer's next token kind and dispatching to object, array
 * or primitive reading. This runs inside a DeepRecursiveFunction that is invoked once with Unit.
 */
package app.core

// Token kinds returned by the lexer when peeking
private const val TC_OTHER: Byte = 0
private const val TC_STRING: Byte = 1
private const val TC_BEGIN_OBJ: Byte = 6
private const val TC_BEGIN_LIST: Byte = 8

internal class JsonTreeDeepReader(
    private val jsonTreeReader: JsonTreeReader,
) {
    /**
     * Reads JsonElement
     */
    fun readDeep(): JsonElement = DeepRecursiveFunction<Unit, JsonElement> {
        when (jsonTreeReader.lexer.peekNextToken()) {
            TC_BEGIN_OBJ -> with(jsonTreeReader) { readObject() }
            TC_BEGIN_LIST -> jsonTreeReader.readArray()
            // String tokens pass true to readPrimitive and TC_OTHER passes false. Any other token
            // kind fails.
            TC_STRING -> jsonTreeReader.readPrimitive(true)
            TC_OTHER -> jsonTreeReader.readPrimitive(false)
            else -> jsonTreeReader.lexer.fail("Can't begin reading element, unexpected token")
        }
    }.invoke(Unit)
}
