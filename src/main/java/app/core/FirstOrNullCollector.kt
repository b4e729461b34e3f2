package app.core

class FirstOrNullCollector(val predicate: suspend (Any?) -> Boolean, val result: ObjectRef<Any?>) :
    FlowCollector2<Any?> {

    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            result.element = value
            // Keeps the first match and stops collection; with no match the result is left
            // unchanged.
            throw AbortFlowException(this)
        }
    }
}
