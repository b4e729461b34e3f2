/*
 * Routes each store message by kind: a read starts a load only when the current state calls for
 * one, and an update goes straight to the store's update handling.
 */
package app.core

open class DataStoreActor(private val store: DataStoreInternals<*>) {
    internal suspend fun handle(message: DataStoreInternals.Message<*>) {
        when (message) {
            is DataStoreInternals.Message.Read<*> -> {
                // The state is read once, so every branch below decides on the same snapshot.
                val state = store.state.value
                when (state) {
                    is DataStoreState.Data<*> -> {}
                    is DataStoreState.Failure<*> -> {
                        // Only retry the read for the failure this message was sent for
                        if (state === message.expected) {
                            store.readData()
                        }
                    }
                    // With no state yet, a read always starts the first load.
                    DataStoreState.NoState -> {
                        store.readData()
                    }
                    is DataStoreState.Final<*> -> {
                        throw IllegalStateException("Can't read in final state.")
                    }
                    else -> {}
                }
            }
            is DataStoreInternals.Message.Update<*> -> store.handleUpdate(message)
        }
    }
}
