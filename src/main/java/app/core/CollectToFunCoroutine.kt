/*
 * Forwards every shared-flow value to channel; collecting a SharedFlow never completes normally.
 */
package app.core

import kotlinx.coroutines.flow.SharedFlow

suspend fun collectToFun(flow: SharedFlow<Any?>, channel: ObservableList) {
        flow.collect(channel)
    }
